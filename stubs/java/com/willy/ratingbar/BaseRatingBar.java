// Stand-in for SimpleRatingBar (not served by any registry): a row of drawn stars; clicking star n sets the rating to n. XML: android:numStars (5), android:rating, android:stepSize (1), android:isIndicator; an exact height sizes the stars.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final float stepSize;
    private final boolean indicator;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int n = attrs.getAttributeIntValue(ANDROID, "numStars", 5);
        float step = attrs.getAttributeFloatValue(ANDROID, "stepSize", 1);
        stepSize = step > 0 ? step : 1;
        indicator = attrs.getAttributeBooleanValue(ANDROID, "isIndicator", false);
        int size = (int) (18 * getResources().getDisplayMetrics().density), gap = size / 6;
        for (int i = 0; i < n; i++) {
            final int value = i + 1;
            Star s = new Star(context);
            s.setOnClickListener(v -> { if (!indicator) setRating(value, true); });
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = i < n - 1 ? gap : 0;
            addView(s, lp);
        }
        setRating(attrs.getAttributeFloatValue(ANDROID, "rating", 0), false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY) {
            int h = MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom();
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).getLayoutParams().width = getChildAt(i).getLayoutParams().height = h;
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public float getRating() { return rating; }

    public void setRating(float rating) { setRating(rating, false); }

    private void setRating(float r, boolean fromUser) {
        r = Math.max(0, Math.min(getChildCount(), Math.round(r / stepSize) * stepSize));
        boolean changed = r != rating;
        rating = r;
        for (int i = 0; i < getChildCount(); i++) ((Star) getChildAt(i)).setFill(Math.max(0, Math.min(1, r - i)));
        if (changed && listener != null) listener.onRatingChange(this, r, fromUser);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener l) { listener = l; }

    /** One star, filled from the left by a fraction. */
    private static class Star extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private float fill;

        Star(Context c) { super(c); }

        void setFill(float f) { fill = f; invalidate(); }

        @Override
        protected void onSizeChanged(int w, int h, int ow, int oh) {
            path.reset();
            float cx = w / 2f, cy = h / 2f, ro = Math.min(w, h) / 2f, ri = ro * 0.4f;
            for (int k = 0; k < 10; k++) {
                double a = Math.PI / 5 * k - Math.PI / 2;
                float r = k % 2 == 0 ? ro : ri, x = cx + (float) (r * Math.cos(a)), y = cy + ro * 0.1f + (float) (r * Math.sin(a));
                if (k == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(path, paint);
            if (fill <= 0) return;
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * fill, getHeight());
            paint.setColor(0xFFFFB300);
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    }
}
