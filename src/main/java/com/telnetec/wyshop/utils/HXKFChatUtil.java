package com.telnetec.wyshop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;

/**
 * 环信客服工具类
 */

public class HXKFChatUtil {


    private static final String TAG = "HXKFChatUtil";


    /**
     * An empty userName does nothing. Login is then attempted whether account creation succeeds or
     * fails.
     */
    public static void registered(String userName, String password) {

        if (StringUtil.isEmpty(userName)) {
            return;
        }

        ChatClient.getInstance().createAccount(userName, password, new Callback() {
            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "环信账号注册成功");
                login(userName, password);
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(TAG, "环信账号注册失败 : " + s);
                login(userName, password);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }

    /**
     * Returns early on an empty userName or an existing session, so repeated calls never start a
     * second login. The result is only logged, and callers get no notice.
     */
    public static void login(String userName, String password) {

        LogUtil.e(TAG, "userName = " + userName);

        if (StringUtil.isEmpty(userName)) {
            return;
        }

        if (isLogin()) {
            return;
        }

        ChatClient.getInstance().login(userName, password, new Callback() {
            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "登录成功");
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(TAG, "登录失败 : " + s);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Skipped when no session exists. The true argument is passed through to the SDK's logout.
     */
    public static void logout() {

        if (!isLogin()) {
            return;
        }

        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "退出登录成功");
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(TAG, "退出登录失败 : " + s);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }

    /**
     * Reports the SDK's remembered login state.
     */
    public static boolean isLogin() {

        if (ChatClient.getInstance().isLoggedInBefore()) {
            return true;
        }

        return false;

    }

    /**
     * Opens the chat only when logged in. Otherwise it starts a login in the background and shows
     * a retry toast, and no chat opens on this call.
     */
    public static void startSession(Activity activity) {

        if (isLogin()) {
            // The avatar provider must be installed before the chat screen starts so message rows
            // use the stored avatar.
            setUserAvatar(Hawk.get("useravatar", ""));
            Intent intent = new Intent(activity, BaseChatActivity.class);
            intent.putExtra("extra_service_im_number", "YOUR_IM_SERVICE_NUMBER");
            // The stored nick name is used for both name and nickName, falling back to the same
            // default text.
            intent.putExtra("extra_visitor_info", ContentFactory.createVisitorInfo(null).name(Hawk.get("nick_name", "默认名字")).nickName(Hawk.get("nick_name", "默认名字")));
            activity.startActivity(intent);
        } else {
            HXKFChatUtil.login(((LoginDto) Hawk.get("login_account")).userIds, "YOUR_IM_PASSWORD");
            Toast.makeText(activity, "会话失效，请重新登录后再次尝试", Toast.LENGTH_SHORT).show();
        }

    }

    public static void internetListener(ChatClient.ConnectionListener listener) {
        ChatClient.getInstance().addConnectionListener(listener);
    }

    public static void newsListener(ChatManager.MessageListener messageListener) {
        ChatClient.getInstance().getChat().addMessageListener(messageListener);
    }

    /**
     * Any failure while looking up the service conversation gives 0.
     */
    public static int getUnreadMsgCount() {
        try {
            return ChatClient.getInstance().getChat().getConversation("YOUR_IM_SERVICE_NUMBER").getUnreadMsgCount();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns "" when the conversation or its last message is missing or on any exception. Media
     * types map to bracketed labels, and other types use the body's toString.
     */
    public static String getLastMessage() {

        String msg = "";

        try {

            Conversation con = ChatClient.getInstance().getChat().getConversation("YOUR_IM_SERVICE_NUMBER");

            if (con.getLastMessage() != null) {

                if (con.getLastMessage().getType() == Message.Type.IMAGE) {
                    msg = "[图片]";
                } else if (con.getLastMessage().getType() == Message.Type.VIDEO) {
                    msg = "[视频]";
                } else if (con.getLastMessage().getType() == Message.Type.LOCATION) {
                    msg = "[位置]";
                } else if (con.getLastMessage().getType() == Message.Type.VOICE) {
                    msg = "[语音]";
                } else if (con.getLastMessage().getType() == Message.Type.FILE) {
                    msg = "[文件]";
                } else {
                    msg = con.getLastMessage().body().toString();
                }
            }

        } catch (Exception e) {
        }

        return msg;
    }

    /**
     * Returns "" when there is no last message or on any exception; otherwise the message time
     * formatted by DateUtil.getTimeDistance.
     */
    public static String getLastMessageTime() {

        String time = "";

        try {
            Conversation con = ChatClient.getInstance().getChat().getConversation("YOUR_IM_SERVICE_NUMBER");
            if (con.getLastMessage() != null) {
                time = DateUtil.getTimeDistance(con.getLastMessage().getMsgTime());
            }
        } catch (Exception e) {

        }
        return time;
    }

    public static void markAllMessagesAsRead() {

        Conversation con = ChatClient.getInstance().getChat().getConversation("YOUR_IM_SERVICE_NUMBER");
        con.markAllMessagesAsRead();

    }


    /**
     * Replaces the global profile provider. Every message row then loads this one avatar, and the
     * nick TextView is left untouched.
     */
    public static void setUserAvatar(final String avatar) {

        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView imageView, TextView textView) {
                GlideUtil.loadPicture(avatar, imageView);
            }
        });

    }


}
