/*
 * Receives the payment result that the WeChat SDK delivers to this activity and passes it on as a
 * broadcast. It sends a success broadcast when errCode is ERR_OK, and otherwise an error broadcast
 * carrying errStr and errCode. Responses of any other type broadcast nothing. The activity
 * finishes after every response, so it never stays on screen.
 */
package com.telnetec.wyshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyratia.wechatpay.WeChatPayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付的回调类：把微信的支付结果以广播交给支付模块（WeChatPayReceiver）。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, WeChatPayUtil.APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent matches the one just handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				WeChatPayUtil.sendSuccessBroadcast(this);
			} else {
				WeChatPayUtil.sendErrorBroadcast(this, resp.errStr, resp.errCode);
			}
		}
		finish();
	}
}
