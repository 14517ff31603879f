/*
 * Static helpers that each build ShareParams for one platform and call share directly. No listener
 * is set, so success or failure is not reported back to the caller. Sina shares as text, while QQ,
 * Wechat and Wechat Moments share as a webpage.
 */
package com.telnetec.wyshop.utils.share;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareUtil {

    public static void shareSina(String title, String url, String desc, Bitmap bitmap) {

        // This overload sets title, title URL and image data on a text-type share.
        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setShareType(Platform.SHARE_TEXT);
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setImageData(bitmap);

        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.share(sp);

    }

    public static void shareSina(String title, String url, String desc) {

        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setShareType(Platform.SHARE_TEXT);
        sp.setTitle(title);
        // The description and URL are joined without a separator; for example desc "Sale:" and url
        // "x" give the text "Sale:x".
        sp.setText(desc + url);

        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.share(sp);

    }

    public static void shareQQ(String title, String url, String desc) {

        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        // QQ takes its link through setTitleUrl, while the Wechat helpers below use setUrl.
        sp.setTitleUrl(url);
        sp.setText(desc);

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);

    }

    public static void shareWechat(String title, String url, String desc) {

        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(desc);
        sp.setUrl(url);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);

    }

    public static void shareWechatMoment(String title, String url, String desc) {

        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(desc);
        sp.setUrl(url);

        // Same parameters as shareWechat; only the target platform differs.
        Platform wechatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoment.share(sp);

    }

}
