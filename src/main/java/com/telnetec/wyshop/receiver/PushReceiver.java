/*
 * Handles broadcasts from the JPush push library by comparing the intent action with fixed action
 * strings. Registration IDs, custom messages, incoming notifications, rich-push callbacks and
 * connection changes are only logged. Opening a notification is the one action that navigates: it
 * goes through the splash screen when the app has no tracked activities, and otherwise opens the
 * message center from the newest one.
 */
package com.telnetec.wyshop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.library.activity.BaseActivity;
import com.library.utils.AppManager;
import com.telnetec.wyshop.ui.spash.SplashActivity;
import com.telnetec.wyshop.ui.user.MessageCenterActivity;

/**
 * 自定义接收器
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    Context mcontext;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reassigned on every broadcast, so it holds the context of the most recent one; nothing
        // else in this class reads it.
        mcontext = context;
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            Log.d(TAG, "[PushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.EXTRA"));
            Log.d(TAG, "" + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 接收到推送下来的通知");

            // getInt gives 0 when the notification ID key is absent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

            Log.d(TAG, "[PushReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 用户点击打开了通知");
            // An empty activity list means no screen of the app is open, so the splash screen
            // starts the app; otherwise the newest tracked activity, cast to BaseActivity, opens
            // the message center with no bundle.
            if (AppManager.getInstance().getActivityList().size() == 0) {

                SplashActivity.openFromNotification(context);
            } else {
                ((BaseActivity) AppManager.getInstance().getAtLastActivity())
                        .startActivity(null, MessageCenterActivity.class);
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[PushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else if ("cn.jpush.android.MESSAGE".equals(intent.getAction())) {

        } else {
            // Any other action, including ones not listed above, is only logged by name.
            Log.d(TAG, "[PushReceiver] Unhandled intent - " + intent.getAction());
        }
    }


}
