/*
 * Turns ShareSDK login results into ThirdPartLoginCallback calls. onComplete reads identity fields
 * per ShareType: QQ and Sina read the platform database, and Wechat reads the returned map. Every
 * callback is posted to the main looper, so the caller runs on the UI thread whichever thread the
 * SDK reports from. A null callback makes each method do nothing.
 */
package com.telnetec.wyshop.utils.share;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class ThirdPartLoginListener implements PlatformActionListener {

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private ShareType shareType;

    private ThirdPartLoginCallback thirdPartLoginCallback;

    public ThirdPartLoginListener(ShareType shareType, ThirdPartLoginCallback thirdPartLoginCallback) {
        this.shareType = shareType;
        this.thirdPartLoginCallback = thirdPartLoginCallback;
    }

    @Override
    public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {

        if (thirdPartLoginCallback == null) {
            return;
        }

        // Empty defaults are what success receives for any ShareType other than QQ, Wechat or
        // Sina.
        String unionId = "";
        String nickName = "";
        String avatar = "";
        String thumbnail = "";

        if (shareType == ShareType.QQ) {
            // QQ回调
            unionId = platform.getDb().getUserId();
            // QQ's larger image key becomes avatar and the smaller one becomes thumbnail.
            nickName = (String) hashMap.get("nickname");
            avatar = (String) hashMap.get("figureurl_qq_2");
            thumbnail = (String) hashMap.get("figureurl_qq_1");

        } else if (shareType == ShareType.Wechat) {
            // 微信回调
            unionId = (String) hashMap.get("unionid");
            nickName = (String) hashMap.get("nickname");
            avatar = (String) hashMap.get("headimgurl");
            // Wechat supplies one image URL, so avatar and thumbnail are identical.
            thumbnail = (String) hashMap.get("headimgurl");

        } else if (shareType == ShareType.Sina) {
            // 微博回调
            unionId = platform.getDb().getUserId();
            nickName = platform.getDb().getUserName();
            avatar = platform.getDb().getUserIcon();
            thumbnail = platform.getDb().getUserIcon();

        }

        String openId;

        // Only Wechat's openId comes from the map; for QQ and Sina it is the database user id, so
        // it equals their unionId.
        if (shareType == ShareType.Wechat) {
            openId = (String) hashMap.get("openid");
        } else {
            openId = platform.getDb().getUserId();
        }

        // Final copies are required because the anonymous Runnable cannot capture variables that
        // were reassigned above.
        final String finalOpenId = openId;
        final String finalUnionId = unionId;
        final String finalNickName = nickName;
        final String finalAvatar = avatar;
        final String finalThumbnail = thumbnail;

        handler.post(new Runnable() {
            @Override
            public void run() {
                thirdPartLoginCallback.success(finalOpenId, finalUnionId, finalNickName, finalAvatar, finalThumbnail, shareType);
            }
        });

    }

    @Override
    public void onError(final Platform platform, int i, final Throwable throwable) {
        if (thirdPartLoginCallback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    thirdPartLoginCallback.error(platform, throwable);
                }
            });
        }
    }

    @Override
    public void onCancel(final Platform platform, int i) {
        if (thirdPartLoginCallback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    thirdPartLoginCallback.cancel(platform);
                }
            });
        }
    }
}
