/*
 * Callback pair for a share: one reports the ShareType, the other reports the platform, code and
 * error.
 */
package com.telnetec.wyshop.utils.share;

import cn.sharesdk.framework.Platform;

public interface ShareCallBack {
    void callBack(ShareType shareType);
    void onError(Platform platform, int i, Throwable throwable);
}
