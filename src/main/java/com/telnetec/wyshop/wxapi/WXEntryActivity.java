/*
 * Handles WeChat share callbacks through ShareSDK's handler activity, closing itself when WeChat
 * sends a message.
 */
package com.telnetec.wyshop.wxapi;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 这个类是分享微信分享需要使用的回调类。
 */
public class WXEntryActivity extends WechatHandlerActivity {
	private static final String TAG = "WXEntryActivity";

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {		
		// Ends the activity without displaying the received message.
		finish();
	}
}
