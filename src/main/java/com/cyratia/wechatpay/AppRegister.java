/*
 * Registers the app with WeChat whenever this receiver gets a broadcast, using whatever
 * WeChatPayUtil.APP_ID holds at that moment.
 */
package com.cyratia.wechatpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Title: AppRegister
 * @Description: 这是appId注册到微信的广播接收器.
 */
public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
			final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
			// APP_ID is read when the broadcast arrives, so later assignments take effect.
			wxApi.registerApp(WeChatPayUtil.APP_ID);
	}
}
