// Stand-in for ImageSelector (not served by any registry): opens the image list or the camera screen for a result from an Activity; the result Intent carries the paths as extra "result" (ArrayList<String> from the list, String from the camera).
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();
    private ImageLoader loader;

    public static ISNav getInstance() { return INSTANCE; }

    public void init(ImageLoader loader) { this.loader = loader; }

    public void displayImage(Context context, String path, ImageView view) {
        if (loader != null) loader.displayImage(context, path, view);
    }

    public void toListActivity(Activity source, ISListConfig config, int requestCode) {
        start(source, ISListActivity.class, config, requestCode);
    }

    public void toCameraActivity(Activity source, ISCameraConfig config, int requestCode) {
        start(source, ISCameraActivity.class, config, requestCode);
    }

    private static void start(Activity source, Class<?> screen, java.io.Serializable config, int requestCode) {
        source.startActivityForResult(new Intent(source, screen).putExtra("config", config), requestCode);
    }
}
