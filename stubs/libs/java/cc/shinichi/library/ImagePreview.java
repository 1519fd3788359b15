// Stand-in for BigImageViewPager's ImagePreview (the library is not served by any reachable
// registry): collects the pictures and options, and start() opens view.ImagePreviewActivity
// (which the app manifest must declare) at the given index. The settings are cleared after each
// start so one preview's options do not leak into the next.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    private static ImagePreview sInstance;

    private Context mContext;
    private final List<ImageInfo> mImageInfoList = new ArrayList<>();
    private int mIndex;
    private String mFolderName = "";
    private boolean mShowCloseButton;

    public static synchronized ImagePreview getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePreview();
        }
        return sInstance;
    }

    public ImagePreview setContext(Context context) {
        mContext = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    /** One picture, used both as thumbnail and full size. */
    public ImagePreview setImage(String image) {
        ImageInfo info = new ImageInfo();
        info.setThumbnailUrl(image);
        info.setOriginUrl(image);
        mImageInfoList.clear();
        mImageInfoList.add(info);
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        mImageInfoList.clear();
        if (imageInfoList != null) {
            mImageInfoList.addAll(imageInfoList);
        }
        return this;
    }

    /** Folder name under which a picture would be saved. */
    public ImagePreview setFolderName(String folderName) {
        mFolderName = folderName;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        mShowCloseButton = showCloseButton;
        return this;
    }

    public void start() {
        Context context = mContext;
        ArrayList<String> urls = new ArrayList<>();
        for (ImageInfo info : mImageInfoList) {
            urls.add(TextUtils.isEmpty(info.getOriginUrl()) ? info.getThumbnailUrl() : info.getOriginUrl());
        }
        int index = mIndex;
        boolean showClose = mShowCloseButton;
        mContext = null;
        mImageInfoList.clear();
        mIndex = 0;
        mFolderName = "";
        mShowCloseButton = false;
        if (context == null || urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(ImagePreviewActivity.EXTRA_URLS, urls);
        intent.putExtra(ImagePreviewActivity.EXTRA_INDEX, Math.max(0, Math.min(urls.size() - 1, index)));
        intent.putExtra(ImagePreviewActivity.EXTRA_SHOW_CLOSE, showClose);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
