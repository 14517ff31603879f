/*
 * Initialises MobSDK and starts third-party login for Wechat, Sina or QQ. thirdPartLogin maps the
 * ShareType to a ShareSDK platform name, attaches a ThirdPartLoginListener, drops any saved
 * authorization, then requests the user's info. The outcome arrives asynchronously through that
 * listener.
 */
package com.telnetec.wyshop.utils.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.MobSDK;

public class ShareSdkUtil {

    public static void init(Context context, String appKey, String appSecret) {

        MobSDK.init(context, appKey, appSecret);

    }

    public static void thirdPartLogin(ShareType shareType, ThirdPartLoginCallback thirdPartLoginCallback) {

        // The empty string marks an unmapped type: WechatMoment and QZone fall through and return
        // at the check below without ever calling the callback.
        String platformName = "";

        if (shareType == ShareType.Wechat) {
            // 微信
            platformName = Wechat.NAME;
        } else if (shareType == ShareType.Sina) {
            // 微博
            platformName = SinaWeibo.NAME;
        } else if (shareType == ShareType.QQ) {
            // QQ
            platformName = QQ.NAME;
        }

        if ("".equals(platformName)) {
            return;
        }

        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is attached before showUser so the result is routed to the caller's
        // callback.
        platform.setPlatformActionListener(new ThirdPartLoginListener(shareType, thirdPartLoginCallback));
        //关闭SSO授权
        platform.SSOSetting(false);

        if (platform.isAuthValid()) {
            //先删除授权
            platform.removeAccount(true);
        }

        // Triggers authorization plus the user-info fetch, whose result comes back through
        // onComplete, onError or onCancel.
        platform.showUser(null);

    }

}
