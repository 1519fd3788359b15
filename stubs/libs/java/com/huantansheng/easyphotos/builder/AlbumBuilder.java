// Stand-in for EasyPhotos' album request builder: the count and options the app sets, then
// start(requestCode) opens ui.EasyPhotosActivity (which the app manifest must declare) for a result.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    private final Activity mActivity;
    private final boolean mShowCamera;
    private final boolean mUseWidth;
    private final ImageEngine mImageEngine;
    private String mFileProviderAuthority;
    private int mCount = 1;
    private boolean mPuzzleMenu = true;
    private boolean mCleanMenu = true;

    public AlbumBuilder(Activity activity, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        mActivity = activity;
        mShowCamera = showCamera;
        mUseWidth = useWidth;
        mImageEngine = imageEngine;
    }

    /** Authority of the app's FileProvider, for camera shots. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        mFileProviderAuthority = authority;
        return this;
    }

    /** Most photos to pick. */
    public AlbumBuilder setCount(int count) {
        mCount = count;
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean puzzleMenu) {
        mPuzzleMenu = puzzleMenu;
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean cleanMenu) {
        mCleanMenu = cleanMenu;
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(mActivity, EasyPhotosActivity.class);
        intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, mCount);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
