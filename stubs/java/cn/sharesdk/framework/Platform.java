// Stand-in for ShareSDK (not served by any registry): a share / sign-in platform. No client app is installed on this machine, so isClientValid() is false and share reports onError with a "client not installed" Throwable to the listener; so does showUser, unless the system property wyshop.social.user names the platform user (the open id a client app hands back once the user agrees): it signs that user in, handing the id to the listener as getDb().getUserId() and as the result's "openid" and "unionid".
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1, SHARE_WEBPAGE = 4;
    static final int ACTION_USER_INFO = 8, ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) { this.name = name; }

    public PlatformDb getDb() { return db; }

    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }

    public void SSOSetting(boolean disable) { }

    /** An account is authorised only once showUser has signed a user in. */
    public boolean isAuthValid() { return db.userId != null; }

    public void removeAccount(boolean removeCookie) { db.userId = db.userName = db.userIcon = null; }

    public boolean isClientValid() { return false; }

    public void showUser(String account) {
        String user = System.getProperty("wyshop.social.user");
        if (user == null) { fail(ACTION_USER_INFO); return; }
        db.userId = user;
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", user);
        res.put("unionid", user);
        if (listener != null) listener.onComplete(this, ACTION_USER_INFO, res);
    }

    public void share(ShareParams sp) { fail(ACTION_SHARE); }

    /** The error reported when the platform's client app is missing. */
    protected Throwable clientMissing() { return new IllegalStateException(name + " client is not installed"); }

    private void fail(int action) {
        if (listener != null) listener.onError(this, action, clientMissing());
    }

    /** The content of a share (kept, never sent). */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setShareType(int type) { params.put("shareType", type); }

        public void setTitle(String s) { params.put("title", s); }

        public void setTitleUrl(String s) { params.put("titleUrl", s); }

        public void setText(String s) { params.put("text", s); }

        public void setUrl(String s) { params.put("url", s); }

        public void setImageUrl(String s) { params.put("imageUrl", s); }

        public void setImageData(Bitmap b) { params.put("imageData", b); }

        public void setSite(String s) { params.put("site", s); }

        public void setSiteUrl(String s) { params.put("siteUrl", s); }
    }
}
