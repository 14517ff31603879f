/*
 * Reads the app's versionCode from the package manager for the given context, and returns 0 when
 * the package lookup fails.
 */
package com.telnetec.wyshop.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    /**
     * 当前版本号 (versionCode), 取不到时为 0
     */
    public static int getVesion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
