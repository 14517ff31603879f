/*
 * Plays a single video full-screen on GSYVideoPlayer's detail base activity. onCreate reads the
 * video URL and cover image from the intent extras, inflates the layout and hides the player's
 * title and back button. It then lets the base class apply getGSYVideoOptionBuilder to the player
 * returned by getGSYVideoPlayer, and starts playback.
 */
package com.telnetec.wyshop.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.telnetec.wyshop.R;

public class PlayerActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer>{
    StandardGSYVideoPlayer detailPlayer;
    private String url;
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are required; when the intent carries none, getExtras returns null and reading
        // the keys throws.
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("vedio");
        image = bundle.getString("image");
        setContentView(R.layout.activity_simple_detail_player);
        detailPlayer = (StandardGSYVideoPlayer) findViewById(R.id.detail_player);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        // detailPlayer must already be assigned here, because the base class reads it through
        // getGSYVideoPlayer while applying the builder.
        initVideoBuilderMode();
        detailPlayer.startPlayLogic();//开始播放
    }
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Each call creates a new ImageView as the thumbnail shown before playback.
        ImageView imageView = new ImageView(this);
        loadCover(imageView, image);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)//图片
                .setUrl(url)//真正执行播放的视频地址
                .setCacheWithPlay(true)//边播边缓存
                .setIsTouchWiget(true)//支持拖动
                .setAutoFullWithSize(true)//横屏是否全屏
                .setRotateViewAuto(false)//是否根据横屏自动旋转
                .setLockLand(false)//全屏后是否锁定横屏
                .setShowFullAnimation(false)//全屏动画效果
                .setNeedLockFull(true)//全屏锁屏
                .setStartAfterPrepared(true)
                .setSeekRatio(1);//拖动进度的比例
    }

    @Override
    public void clickForFullScreen() {

    }

    private void loadCover(ImageView imageView , String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // frame(3000000) asks Glide for the frame 3 seconds in (the value is in microseconds) when
        // the URL is a video; the application context ties the load to the app rather than this
        // activity.
        Glide.with(getApplicationContext()).setDefaultRequestOptions(
                new RequestOptions()
                        .frame(3000000)
                        .centerCrop()
        ).load(url).into(imageView);
    }
}
