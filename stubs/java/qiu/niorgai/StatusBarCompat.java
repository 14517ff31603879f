// Stand-in for StatusBarCompat (not served by any registry): switches the status-bar icons back to light (from Android 6).
package qiu.niorgai;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarCompat {
    /** Light status-bar icons again. */
    public static void cancelLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View d = activity.getWindow().getDecorView();
        d.setSystemUiVisibility(d.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
