// Minimal replacement for canhub's CropImageView (the served com.vanniktech:android-image-cropper
// 4.5.0 needs Kotlin and newer androidx than this app's, and has dropped the CropImage.activity
// form the app calls): an ImageView carrying the option enums the crop request uses.
package com.canhub.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /** When the crop window's guidelines show. */
    public enum Guidelines {
        OFF, ON
    }

    /** Shape of the crop window (an oval window still crops the bounding rectangle). */
    public enum CropShape {
        RECTANGLE, OVAL
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
