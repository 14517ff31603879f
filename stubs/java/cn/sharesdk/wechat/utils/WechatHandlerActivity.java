// Stand-in for ShareSDK's WeChat callback screen (not served by any registry): WeChat would start it with a request to show a
// message; here the intent's "title"/"description" extras make the message handed to onShowMessageFromWXReq.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = in.getStringExtra("title");
        msg.description = in.getStringExtra("description");
        onShowMessageFromWXReq(msg);
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) { finish(); }
}
