/*
 * Round-corner progress bar built on the library's BaseRoundCornerProgressBar. It supplies its own
 * layout and draws the progress fill by giving the fill layout a rounded background and resizing
 * it. The other hooks are empty, so no custom attributes are read.
 */
package com.telnetec.wyshop.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.telnetec.wyshop.R;

public class RCProgressBar extends BaseRoundCornerProgressBar {

    public RCProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawProgress(LinearLayout layout, float max, float progress, float totalWidth, int radius, int padding, int progressColor, boolean isReverse) {
        GradientDrawable shape = createGradientDrawable(progressColor);
        // The corner radius shrinks by half the padding, using integer division. For example,
        // radius 10 with padding 4 gives 8.
        int r = radius - (padding / 2);
        shape.setCornerRadii(new float[]{r, r, r, r, r, r, r, r});
        if (Build.VERSION.SDK_INT >= 16)
            layout.setBackground(shape);
        else
            layout.setBackgroundDrawable(shape);
        // The fill width is the inner width scaled by progress/max. For example, total 200,
        // padding 4, max 100 and progress 25 give 192/4 = 48. Progress 0 makes the divisor
        // infinite, which gives a width of 0.
        int width = (int) ((totalWidth - padding * 2) / (max / progress));
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = width;
        // Very short progress is drawn taller than wide so it stays visible as a rounded blob
        if (width < 10 * (totalWidth / 100)) {
            // Below 10% of the total, the height becomes twice the width. With total 200, a width
            // of 9 gives a 9 by 18 fill.
            layoutParams.height = width * 2;
            // At or below 1% of the total, the width doubles and the height becomes four times the
            // computed width. With total 200, a width of 1 gives a 2 by 4 fill.
            if (!(width > totalWidth / 100)) {
                layoutParams.height = width * 4;
                layoutParams.width = width * 2;
            }
        } else
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.setLayoutParams(layoutParams);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initStyleable(Context context, AttributeSet attrs) {

    }

    @Override
    public int initLayout() {
        return R.layout.widget_round_corner_progress;
    }


    @Override
    protected void onViewDraw() {

    }
}
