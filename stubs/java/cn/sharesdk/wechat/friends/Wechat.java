// Stand-in for ShareSDK (not served by any registry): the Wechat platform; without the WeChat client it reports WechatClientNotExistException.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() { super(NAME); }

    @Override
    protected Throwable clientMissing() { return new WechatClientNotExistException(); }
}
