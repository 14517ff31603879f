// Stand-in for the Hyphenate customer-service UI kit (not served by any registry): holds the app context and the profile provider.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

public class UIProvider {
    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }

    private static final UIProvider INSTANCE = new UIProvider();
    private Context context;
    private UserProfileProvider profileProvider;

    public static UIProvider getInstance() { return INSTANCE; }

    public void init(Context context) { this.context = context.getApplicationContext(); }

    public void setUserProfileProvider(UserProfileProvider p) { profileProvider = p; }

    public UserProfileProvider getUserProfileProvider() { return profileProvider; }
}
