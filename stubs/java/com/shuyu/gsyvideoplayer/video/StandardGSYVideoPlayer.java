// Stand-in for GSYVideoPlayer's player view (not served by any registry): no video decoding here; it takes the URL and title and shows the cover, the title, a back button and the playing state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout thumb;
    private final TextView title, state;
    private final ImageView back;
    private String url;
    private boolean playing;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(v -> { if (getContext() instanceof android.app.Activity) ((android.app.Activity) getContext()).onBackPressed(); });
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        bar.addView(back);
        bar.addView(title);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        state = new TextView(context);
        state.setTextColor(Color.WHITE);
        state.setGravity(Gravity.CENTER);
        state.setOnClickListener(v -> { if (playing) { playing = false; show(); } else startPlayLogic(); });
        addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        show();
    }

    /** Sets the source and the title; false for an empty URL. */
    public boolean setUp(String url, boolean cacheWithPlay, String videoTitle) {
        this.url = url;
        title.setText(videoTitle == null ? "" : videoTitle);
        show();
        return url != null && !url.isEmpty();
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        if (view != null) thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts playing (stand-in: marks the state); before setUp it starts once the URL arrives. */
    public void startPlayLogic() { playing = true; show(); }

    public TextView getTitleTextView() { return title; }

    public ImageView getBackButton() { return back; }

    public String getPlayUrl() { return url; }

    public boolean isPlaying() { return playing && url != null && !url.isEmpty(); }

    private void show() {
        state.setText(url == null || url.isEmpty() ? "无视频" : (playing ? "正在播放 " : "点击播放 ") + url);
    }
}
