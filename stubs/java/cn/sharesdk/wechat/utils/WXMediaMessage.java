// Stand-in for ShareSDK's WeChat helper (not served by any registry): a message WeChat hands to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public String title, description;
}
