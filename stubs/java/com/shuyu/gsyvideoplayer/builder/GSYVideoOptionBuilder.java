// Stand-in for GSYVideoPlayer's option builder (not served by any registry): applies the URL and the cover; the display options are accepted and not used.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url;
    private View thumb;
    private boolean cacheWithPlay;

    public GSYVideoOptionBuilder setThumbImageView(View v) { thumb = v; return this; }

    public GSYVideoOptionBuilder setUrl(String u) { url = u; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { cacheWithPlay = b; return this; }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) { return this; }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean b) { return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean b) { return this; }

    public GSYVideoOptionBuilder setLockLand(boolean b) { return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) { return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean b) { return this; }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean b) { return this; }

    public GSYVideoOptionBuilder setSeekRatio(float r) { return this; }

    public void build(StandardGSYVideoPlayer player) {
        if (thumb != null) player.setThumbImageView(thumb);
        player.setUp(url, cacheWithPlay, null);
    }
}
