// Stand-in for ShareSDK (not served by any registry): the QQ platform (QQ client not installed here).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() { super(NAME); }
}
