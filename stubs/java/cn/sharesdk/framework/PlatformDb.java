// Stand-in for ShareSDK (not served by any registry): the stored account of a platform; empty until showUser signs a user in (Platform).
package cn.sharesdk.framework;

public class PlatformDb {
    String userId, userName, userIcon;

    public String getUserId() { return userId; }

    public String getUserName() { return userName; }

    public String getUserIcon() { return userIcon; }
}
