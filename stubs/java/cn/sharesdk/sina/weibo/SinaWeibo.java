// Stand-in for ShareSDK (not served by any registry): the SinaWeibo platform (Sina client not installed here).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() { super(NAME); }
}
