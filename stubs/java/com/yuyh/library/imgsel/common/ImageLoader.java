// Stand-in for ImageSelector (not served by any registry): the app's image loader, used for the thumbnails of the list.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
