/*
 * Base receiver that turns the status broadcasts built by WeChatPayUtil.sendSuccessBroadcast and
 * sendErrorBroadcast into calls to the two abstract hooks a subclass implements; attach it through
 * WeChatPayUtil.register.
 */
package com.cyratia.wechatpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * @ClassName: WeChatPayReceiver
 * @Description: 接收来自微信支付的广播
 */
public abstract class WeChatPayReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing status extra defaults to 0, which equals ERROR, so such an intent reaches
        // weChatPayFailure with a null message and code 0.
        int status = intent.getIntExtra(WeChatPayUtil.EXTRA_STATUS,0);
        String err_str = intent.getStringExtra(WeChatPayUtil.ERR_STR);
        int err_code = intent.getIntExtra(WeChatPayUtil.ERR_CODE,0);
        switch (status){
            case WeChatPayUtil.ERROR:
                weChatPayFailure(err_str,err_code);
                break;
            case WeChatPayUtil.SUCCESS:
                weChatPaySuccess();
                break;
            // Any other status value is ignored.
            default:
                break;
        }


    }

    /**
     * 支付成功
     */
    public  abstract void weChatPaySuccess();

    /**
     * 支付失败
     * @param err_str 描述
     * @param err_code 错误码
     */
    public  abstract void weChatPayFailure(String err_str,int err_code);
}
