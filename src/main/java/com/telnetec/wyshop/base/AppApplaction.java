/*
 * Starts the app's shared libraries when the process is created and keeps the login session in
 * Hawk storage, mirrored into Http.sessionId. onCreate sets up Hawk before anything reads the
 * stored session. It then restores that session and initialises the chat, push and WebView parts
 * in order. The static login, logout and isLogin helpers write, remove and check the same
 * "sessionId" and "login_account" keys, and login and logout also update the chat account.
 */
package com.telnetec.wyshop.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.library.http.Http;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.mob.MobSDK;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;
import com.telnetec.wyshop.utils.HXKFChatUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

public class AppApplaction extends Application {

    /**
     * Compared with the current process name in initWebView; only a process with a different name
     * gets a WebView data directory suffix.
     */
    private static final String PROCESSNAME = "com.telnetec.wyshop";//你应用的包名

    static {
        // SmartRefreshLayout 2.x brings no default header and footer; without a footer it never loads more
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by the time the SDKs below start.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        Http.initHttp(this);
        GlideUtil.init(this);
        MobSDK.init(this);

        //初始化图片选择器的图片加载
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        // Restores the session that login() stored on an earlier run, so requests after a restart
        // still carry it.
        Http.sessionId = Hawk.get("sessionId");
        //初始化在线客服sdk
        com.hyphenate.chat.ChatClient.Options options = new com.hyphenate.chat.ChatClient.Options();
        // 设置你自己的appKey
        options.setAppkey("YOUR_APP_KEY");
        // 设置选项
        options.setTenantId("YOUR_TENANT_ID");
        // 初始化
        if (!ChatClient.getInstance().init(this, options)) {
            // An early return here also skips UIProvider, JPush and initWebView, so a failed chat
            // init leaves push and the WebView directory setup undone.
            return;
        }
        UIProvider.getInstance().init(this);

        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            // 初始化 JPush
        initWebView();
    }


    private void initWebView() {
        // From API 28, Android does not let two processes of one app share a WebView data
        // directory, so any process other than the main one gets its own suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            // 获取当前进程名
            String processName = getProcessName();

            // 设置进程的data目录下webview目录
            if (!PROCESSNAME.equals(processName)) {   //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }

        }
    }

    public static boolean isLogin() {
        // Both checks are needed because the key can exist with an empty value; the "" default
        // turns a stored null into an empty string.
        return Hawk.contains("sessionId") && !StringUtil.isEmpty(Hawk.get("sessionId", ""));
    }

    public static void logout() {
        // Removes both keys that login() writes and clears the in-memory copy, so isLogin turns
        // false and Http stops sending the old session.
        Hawk.delete("sessionId");
        Hawk.delete("login_account");
        Http.sessionId = null;
        HXKFChatUtil.logout();
    }

    public static void login(LoginDto dto) {
        // Stores the whole dto and its sessionId, and sets Http.sessionId at once so later
        // requests use it without a restart.
        Hawk.put("login_account", dto);
        Hawk.put("sessionId", dto.sessionId);
        Http.sessionId = dto.sessionId;

        // The chat account id is the numeric user id turned into text.
        HXKFChatUtil.registered(String.valueOf(dto.userId), "123456");
    }
}
