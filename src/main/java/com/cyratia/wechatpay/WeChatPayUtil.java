/*
 * Starts a WeChat payment and carries its result back inside the app as a package-scoped
 * broadcast. pay fills a PayReq from the given fields and hands it to the SDK. The two broadcast
 * methods post an intent with the Action string and status extras, which a WeChatPayReceiver
 * attached through register decodes. register must run before the result is broadcast, and
 * unregister takes the same receiver instance afterwards.
 */
package com.cyratia.wechatpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Title: WeChatPayUtil
 * @Description: 微信支付工具类
 */
public class WeChatPayUtil {
    /**
     * Not final: pay and AppRegister read it at call time, so assign it before either runs.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String ERR_CODE = "err_code";
    public static final String ERR_STR = "err_str";
    public static final String EXTRA_STATUS = "extra_status";
    public static final int SUCCESS = 1;
    /**
     * Equals the default the receiver uses when the status extra is absent.
     */
    public static final int ERROR = 0;
    /**
     * Used both as the sent intent's action and as the filter's action, so the two sides match
     * only through this one value.
     */
    public static final String Action= "com.payutils.Intent.WechatPayAction";

    /**
     * 发起微信支付
     *
     * @param nonceStr  随机串
     * @param prepayId  预支付交易会话ID
     * @param sign      签名
     * @param packag    扩展字段
     * @param timeStamp 时间戳
     */
    public static void pay(Activity activity, String paySign,
                           String partnerId,
                           String prepayId,
                           String nonceStr,
                           String timeStamp,
                           String packag,
                           String sign,
                           String appid
    ) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, APP_ID);

        PayReq req = new PayReq();
        req.prepayId = prepayId;
        req.appId = APP_ID;
        req.partnerId = partnerId;
        req.packageValue = packag;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;

        // Registration happens on every call, before sendReq, instead of relying only on
        // AppRegister having run.
        msgApi.registerApp(APP_ID);
        Log.e("支付信息appId", "" + req.appId);
        Log.e("支付信息prepayId", "" + req.prepayId);
        Log.e("支付信息partnerId", "" + req.partnerId);
        Log.e("支付信息packageValue", "" + req.packageValue);
        Log.e("支付信息nonceStr", "" + req.nonceStr);
        Log.e("支付信息sign", "" + req.sign);
        Log.e("支付信息timeStamp", "" + req.timeStamp);
        // The checkArgs result is only logged; sendReq runs whether it is true or false.
        Log.e("检查参数是否正确", "" + req.checkArgs());
        // Returns once the request is handed off; this method reports no outcome, and the
        // broadcast methods below exist to carry one.
        msgApi.sendReq(req);
    }


    /**
     * 说明： 成功广播
     * @param activity 支付当前活动
     */
    public static void sendSuccessBroadcast(Activity activity) {
        Intent intent = new Intent(Action);
        // setPackage limits delivery to receivers inside this same app.
        intent.setPackage(activity.getPackageName());
        intent.putExtra(EXTRA_STATUS, SUCCESS);
        activity.sendBroadcast(intent);
    }

    /**
     * 说明：错误广播
     * @param activity 支付当前活动
     * @param err_str 描述
     * @param err_code 错误码
     */
    public static void sendErrorBroadcast(Activity activity, String err_str, int err_code) {
        Intent intent = new Intent(Action);
        intent.setPackage(activity.getPackageName());
        intent.putExtra(EXTRA_STATUS, ERROR);
        // The receiver reads these two extras only when the status is ERROR.
        intent.putExtra(ERR_STR, err_str);
        intent.putExtra(ERR_CODE, err_code);
        activity.sendBroadcast(intent);
    }

    /**
     * 说明：广播注册
     * @param activity 支付所在活动
     * @param receiver 广播接受者
     */
    public static   void register(Activity activity,WeChatPayReceiver receiver){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Action);
        // The RECEIVER_NOT_EXPORTED flag exists from API 33; it keeps other apps from sending to
        // this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver,intentFilter);
        }
    }

    /**
     * Needs the same instance given to register; Android throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    public static void unregister(Activity activity,WeChatPayReceiver receiver){
        activity.unregisterReceiver(receiver);
    }

}
