// Stand-in for ShareSDK (not served by any registry): the error a WeChat platform reports when the WeChat app is missing (the app matches its class name).
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
    public WechatClientNotExistException() { super("WeChat client is not installed"); }
}
