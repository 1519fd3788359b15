// Stand-in for EasyPhotos' entry point (the library is not served by any reachable registry):
// builds the album request; the picked photos come back to onActivityResult as the parcelable
// list extra RESULT_PHOTOS ("keyOfEasyPhotosResult").
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /** showCamera: offer a camera tile; useWidth: read picture sizes (neither matters here). */
    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, showCamera, useWidth, imageEngine);
    }
}
