// Stand-in for ImageSelector's image-loading hook (the library is not served by any reachable
// registry): the app hands in how to show a picture from a path.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
