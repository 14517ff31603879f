// Stand-in for the Hyphenate customer-service SDK (not served by any registry): no chat server here; accounts and the logged-in user are kept in memory (createAccount fails for an existing user, login checks the password); callbacks run on the caller's thread.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatClient {
    private static final int ERR_INVALID = 1, ERR_NOT_INITED = 2, ERR_USER_EXISTS = 3, ERR_AUTH = 4;

    public static class Options {
        String appKey, tenantId;

        public Options setAppkey(String key) { appKey = key; return this; }

        public Options setTenantId(String id) { tenantId = id; return this; }
    }

    public interface ConnectionListener {
        void onConnected();
    }

    private static final ChatClient INSTANCE = new ChatClient();
    private final Map<String, String> accounts = new HashMap<>();
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final ChatManager chat = new ChatManager();
    private Options options;
    private String user;

    public static ChatClient getInstance() { return INSTANCE; }

    public boolean init(Context context, Options options) {
        this.options = options;
        return true;
    }

    public void createAccount(String userName, String password, Callback cb) {
        int code; String err;
        synchronized (this) {
            if (options == null) { code = ERR_NOT_INITED; err = "SDK not initialised"; }
            else if (empty(userName) || empty(password)) { code = ERR_INVALID; err = "user name or password is empty"; }
            else if (accounts.containsKey(userName)) { code = ERR_USER_EXISTS; err = "user already exists"; }
            else { accounts.put(userName, password); code = 0; err = null; }
        }
        done(cb, code, err);
    }

    public void login(String userName, String password, Callback cb) {
        int code; String err;
        synchronized (this) {
            if (options == null) { code = ERR_NOT_INITED; err = "SDK not initialised"; }
            else if (empty(userName) || empty(password)) { code = ERR_INVALID; err = "user name or password is empty"; }
            else if (!password.equals(accounts.get(userName))) { code = ERR_AUTH; err = "user name or password is wrong"; }
            else { user = userName; code = 0; err = null; }
        }
        done(cb, code, err);
        if (code == 0) for (ConnectionListener l : connectionListeners) l.onConnected();
    }

    public void logout(boolean unbindToken, Callback cb) {
        synchronized (this) { user = null; }
        done(cb, 0, null);
    }

    public synchronized boolean isLoggedInBefore() { return user != null; }

    /** Not in the SDK: the logged-in user name, or null. */
    public synchronized String currentUserName() { return user; }

    public void addConnectionListener(ConnectionListener l) { if (l != null) connectionListeners.add(l); }

    public ChatManager getChat() { return chat; }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    private static void done(Callback cb, int code, String err) {
        if (cb == null) return;
        if (code == 0) cb.onSuccess(); else cb.onError(code, err);
    }
}
