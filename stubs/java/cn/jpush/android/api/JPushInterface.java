// Stand-in for the JPush SDK (not served by any registry): no push service here; init and debug mode are recorded, alias and tags are kept in memory and reported as set (code 0).
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean debug, inited;
    private static String alias = "";
    private static Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean on) { debug = on; }

    public static void init(Context context) {
        inited = true;
        if (debug) Log.d("JPush", "init (stand-in: no push service connected)");
    }

    /** A null alias or null tags leave the stored value unchanged; "" / an empty set clear it. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            if (alias != null) JPushInterface.alias = alias;
            if (tags != null) JPushInterface.tags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        }
        if (debug) Log.d("JPush", "alias=" + JPushInterface.alias + " tags=" + JPushInterface.tags + " inited=" + inited);
        if (callback != null) callback.gotResult(0, JPushInterface.alias, JPushInterface.tags);
    }

    /** Not in the SDK: the alias now set (for the tests). */
    public static synchronized String currentAlias() { return alias; }
}
