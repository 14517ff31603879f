package com.cyratia.wechatpay;

/**
 * @ClassName: IWeChatPayCallBack
 * @Description: 接收微信支付的回调结果.成功和失败回调
 */
public interface IWeChatPayCallBack {
	/**
	 * 微信回调支付成功
	 */
	void onSuccess();

	/**
	 * 微信回调支付失败
	 */
	void onFailure();
}
