/*
 * Receives the result of a third-party login: user identity and images on success, or the platform
 * on error or cancel.
 */
package com.telnetec.wyshop.utils.share;

import cn.sharesdk.framework.Platform;

public interface ThirdPartLoginCallback {
    void success(String openId, String unionId, String nickname, String avatar, String thumbnail, ShareType shareType);

    void error(Platform platform, Throwable throwable);

    void cancel(Platform platform);
}
