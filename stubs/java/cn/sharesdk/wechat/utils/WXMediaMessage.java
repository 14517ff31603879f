// Stand-in for ShareSDK's WeChat helper (not served by any registry): a message WeChat hands to the app (its content is not used here).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
}
