/*
 * Base class for screens that take a payment, turning WeChat and Alipay results into two
 * callbacks: onPaySuccess and onPayFailure. WeChat results arrive through a receiver that is
 * registered in onCreate and unregistered in onDestroy. Alipay runs on an AlipayThread, which
 * posts its result map to mHandler on the main thread. The string and numeric constants name the
 * payment plugins and ids that subclasses pick from.
 */
package com.telnetec.wyshop.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyratia.alipay.AlipayThread;
import com.cyratia.alipay.PayResult;
import com.cyratia.wechatpay.WeChatPayReceiver;
import com.cyratia.wechatpay.WeChatPayUtil;
import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;

import java.util.Map;

/**
 * 支付
 *
 */
public abstract class BasePayActivity extends BaseActivity {

    /****** 微信 ******/
    public static final String TYPE_WECHAT_PAY = "weixinMobilePaymentPlugin";
    /**
     * Listens only between onCreate and onDestroy. The error text and code are dropped, so
     * subclasses learn only whether the payment succeeded.
     */
    private WeChatPayReceiver weChatPayReceiver = new WeChatPayReceiver() {

        @Override
        public void weChatPaySuccess() {
            onPaySuccess();
        }

        @Override
        public void weChatPayFailure(String errorStr, int code) {
            onPayFailure();
        }
    };

    /*********************** 支付宝**********************/
    public static final String TYPE_ALIPAY = "alipayMobilePaymentPlugin";

    /******
     * 支付成功
     ******/
    protected abstract void onPaySuccess();

    /******
     * 支付失败
     ******/
    protected abstract void onPayFailure();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so a subclass must call super.onCreate to
        // receive WeChat results.
        WeChatPayUtil.register(this, weChatPayReceiver);

    }

    public static final String TYPE_UNIOPAY = "unionpayMobilePaymentPlugin";
    public static final int PAY_ID_WECHAT = 16;
    public static final int PAY_ID_ALIPAY = 7;
    public static final int PAY_ID_BALANCE = 29;//余额

    public static final String TYPE_BALANCE = "balancePaymentPlugin";

    /**
     * 微信支付
     */
    protected void wechatPay(String orderNo, String title, String prepayID, String mchId,
                             String partnerId, String prepayId, String paySign) {
        // The order differs from this method's own parameters: mchId is passed after prepayId, and
        // the last argument is a fixed string. The outcome arrives later in weChatPayReceiver, not
        // as a return value.
        WeChatPayUtil.pay(mContext, orderNo, title, prepayID, partnerId, prepayId, mchId, paySign, "qwer");
    }


    /**
     * 支付宝
     *
     * @param info 订单信息
     */
    protected void alipay(final String info) {
        // The SDK call runs off the UI thread; the thread reports back through mHandler.
        Thread payThread = new AlipayThread(this, mHandler, info);
        payThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WeChatPayUtil.unregister(this, weChatPayReceiver);

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is read as an Alipay result; any other message counts as a failure.
            switch (msg.what) {
                case 1://支付宝支付

                    // msg.obj must be a Map<String, String> or this unchecked cast fails.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtil.log("支付宝支付  resultInfo" + resultInfo + "，resultStatus=" + resultStatus);
                    // TextUtils.equals accepts null, so a result with no status goes to
                    // onPayFailure instead of throwing.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else {
                        onPayFailure();
                    }
                    break;
                default:
                    onPayFailure();
                    break;
            }
        }
    };

}
