/*
 * Presents a full-width bottom sheet of share targets and sends the stored title, text, link and
 * image to the chosen one through ShareSDK. A caller first stores the data with one of the
 * setShareData overloads. Each platform click then builds Platform.ShareParams from those fields,
 * attaches the shared platformActionListener, starts the share and closes the dialog. The copy
 * option puts the link on the clipboard and closes the dialog only when the copy succeeds. Share
 * results come back through platformActionListener, which reports them as toasts on the hosting
 * activity.
 */
package com.telnetec.wyshop.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

import java.util.HashMap;

/**
 * 分享对话框
 */

public class ShareDialog extends Dialog {
    @BindView(R.id.tv_sina)
    TextView tvSina;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_moments)
    TextView tvMoments;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_qzone)
    TextView tvQzone;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.btn_cancel)
    BGButton btnCancel;
    /**
     * The hosting activity, used for toasts and as the clipboard context; it is typed as
     * BaseActivity because showToast comes from there.
     */
    private BaseActivity context;
    private String shareUrl;
    private String shareTitile;
    private String shareContent;
    private String shareImgUrl;
    /**
     * Set only by the Bitmap overload of setShareData; the platform methods fall back to it when
     * no image URL is present.
     */
    private Bitmap shareImgBitmap;

    public ShareDialog(@NonNull BaseActivity context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);//设置点外面可以取消
        setContentView(R.layout.dialog_share);//设置布局
        // Must come after setContentView, since the binding looks up the seven option views in
        // that layout and assigns the annotated fields.
        ButterKnife.bind(this);
        this.context = context;
        //设置显示在底部
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);//添加动画
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕信息
        window.getWindowManager().getDefaultDisplay().getMetrics(d);
        //宽度全屏
        window.setLayout(d.widthPixels, window.getAttributes().height);
        //设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_sina, R.id.tv_wechat, R.id.tv_moments, R.id.tv_qq, R.id.tv_qzone, R.id.tv_copy, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Every share case reads the fields at click time, so setShareData must have run before
        // the user picks a target.
        switch (view.getId()) {
            case R.id.tv_sina:
                weibo(shareTitile, shareContent, shareUrl, shareImgUrl);
                dismiss();
                break;
            case R.id.tv_wechat:
                wechat(shareTitile, shareContent, shareUrl, shareImgUrl);
                dismiss();
                break;
            case R.id.tv_moments:
                wechatMoment(shareTitile, shareContent, shareUrl, shareImgUrl);
                dismiss();
                break;
            case R.id.tv_qq:
                qq(shareTitile, shareContent, shareUrl, shareImgUrl);
                dismiss();
                break;
            case R.id.tv_qzone:
                QZone(shareTitile, shareContent, shareUrl, shareImgUrl);
                dismiss();
                break;
            case R.id.tv_copy:
                // StringUtil.copyString reports success as a boolean; on failure the dialog stays
                // open so the user can pick another option.
                if (StringUtil.copyString(context,shareUrl)) {
                    context.showToast("复制成功");
                    dismiss();
                } else {
                    context.showToast("复制失败");
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * The default text is chosen by testing the argument, so a content that StringUtil.isEmpty
     * judges empty is replaced while the other fields are stored as given. shareImgBitmap is not
     * touched, so a bitmap from an earlier call stays in place.
     */
    public void setShareData(String shareTitile, String shareContent, String shareUrl, String shareImgUrl) {
        this.shareTitile = shareTitile;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImgUrl = shareImgUrl;
        if (StringUtil.isEmpty(shareContent)) {
            this.shareContent = "好东西要大家一起分享，快来看";
        }
    }

    /**
     * Same as the other overload, but stores a Bitmap; shareImgUrl keeps any value from an earlier
     * call, and the platform methods use the bitmap only while that URL is empty.
     */
    public void setShareData(String shareTitile, String shareContent, String shareUrl, Bitmap shareImgBitmap) {
        this.shareTitile = shareTitile;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImgBitmap = shareImgBitmap;
        if (StringUtil.isEmpty(shareContent)) {
            this.shareContent = "好东西要大家一起分享，快来看";
        }
    }

    /**
     * Shared by every platform method, so one set of toasts and log lines covers all share
     * targets.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i,
                               HashMap<String, Object> stringObjectHashMap) {
            LogUtil.e("share", "成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Concatenating with an empty string turns the throwable into its toString text, which
            // includes the exception class name checked below.
            String err = throwable + "";
            if (err.contains("WechatClientNotExistException")) {
                context.showToast("您尚未安装微信客户端");
            } else {
                context.showToast("分享失败");
                LogUtil.e("share", throwable.getMessage());
                LogUtil.e("share", i + "");
            }
            LogUtil.e("share", "失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            context.showToast("取消分享");
            LogUtil.e("share", "取消");
        }
    };


    // 新浪微博
    private void weibo(String title, String content, String url, String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(url);
        if (StringUtil.isEmpty(imageUrl)) {
            if (shareImgBitmap != null) {
                sp.setImageData(shareImgBitmap);
            }
            sp.setImageUrl(content);
        } else {
            sp.setImageUrl(content + imageUrl);
        }
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        weibo.share(sp);
    }

    // 微信好友
    private void wechat(String title, String content, String url, String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // SHARE_WEBPAGE sends a link card whose target is the url set below.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        // An image URL wins over the bitmap; with neither of them, the card goes out without an
        // image.
        if (StringUtil.isEmpty(imageUrl)) {
            if (shareImgBitmap != null) {
                sp.setImageData(shareImgBitmap);
            }
        } else {
            sp.setImageUrl(imageUrl);
        }
        sp.setUrl(url);
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        if (!wx.isClientValid()) {
            context.showToast("没有安装微信");
        }
        wx.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行图文分享
        wx.share(sp);
    }

    // 微信朋友圈
    private void wechatMoment(String title, String content, String url, String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        // Example: an empty imageUrl with a stored bitmap sends the bitmap; a non-empty imageUrl
        // sends that URL even when a bitmap is also stored.
        if (StringUtil.isEmpty(imageUrl) && shareImgBitmap != null) {
            sp.setImageData(shareImgBitmap);
        } else {
            sp.setImageUrl(imageUrl);
        }
        sp.setUrl(url);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行图文分享
        wechatMoments.share(sp);
    }

    // QQ
    private void qq(String title, String content, String url, String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(content);
        if (StringUtil.isEmpty(imageUrl) && shareImgBitmap != null) {
            sp.setImageData(shareImgBitmap);
        } else {
            sp.setImageUrl(imageUrl);
        }
        // For QQ the link goes in as the title URL rather than through setUrl.
        sp.setTitleUrl(url);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行图文分享
        qq.share(sp);
    }

    // QQ空间
    private void QZone(String title, String content, String url, String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(url); // 标题的超链接
        sp.setText(content);
        if (StringUtil.isEmpty(imageUrl) && shareImgBitmap != null) {
            sp.setImageData(shareImgBitmap);
        } else {
            sp.setImageUrl(imageUrl);
        }
        // QZone also gets the app name from resources as the site name and the same link as the
        // site URL.
        sp.setSite(getContext().getResources().getString(R.string.app_name));
        sp.setSiteUrl(url);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行图文分享
        qzone.share(sp);
    }

}
