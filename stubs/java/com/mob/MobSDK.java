// Stand-in for MobSDK (ShareSDK's core, not served by any registry): init only records the context and keys.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static String appKey, appSecret;

    public static void init(Context ctx) { context = ctx.getApplicationContext(); }

    public static void init(Context ctx, String key, String secret) { init(ctx); appKey = key; appSecret = secret; }
}
