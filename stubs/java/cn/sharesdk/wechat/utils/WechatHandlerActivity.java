// Stand-in for ShareSDK's WeChat callback screen (not served by any registry): WeChat would start it with a request to show a message; here it hands an empty message to onShowMessageFromWXReq.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onShowMessageFromWXReq(new WXMediaMessage());
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) { finish(); }
}
