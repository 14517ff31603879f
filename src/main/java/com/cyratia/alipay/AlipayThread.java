/*
 * Runs the blocking Alipay payV2 call on its own thread and posts the result map to the given
 * Handler, so the Handler's thread receives it.
 */
package com.cyratia.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 调起支付宝支付, 结果以 what=1, obj=Map 发给 handler
 */
public class AlipayThread extends Thread {

    private final Activity activity;
    private final Handler handler;
    private final String orderInfo;

    public AlipayThread(Activity activity, Handler handler, String orderInfo) {
        this.activity = activity;
        this.handler = handler;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // payV2 blocks until the payment flow ends, so this line holds the thread until then.
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        Message msg = Message.obtain(handler, 1, result);
        handler.sendMessage(msg);
    }
}
