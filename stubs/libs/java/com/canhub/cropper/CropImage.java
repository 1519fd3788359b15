// Minimal replacement for canhub's legacy CropImage API (the served com.vanniktech:android-image-
// cropper 4.5.0 needs Kotlin and newer androidx than this app's, and has dropped
// CropImage.activity). activity(uri)...start(activity) opens CropImageActivity (which the app
// manifest must declare) under CROP_IMAGE_ACTIVITY_REQUEST_CODE; getActivityResult reads the
// answer. The app sets no crop rectangle or aspect ratio, so the crop is the whole picture: the
// result is the source unchanged.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_TITLE = "CROP_IMAGE_EXTRA_TITLE";
    static final String EXTRA_ORIGINAL_URI = "CROP_IMAGE_EXTRA_ORIGINAL_URI";
    static final String EXTRA_URI = "CROP_IMAGE_EXTRA_URI";

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The crop answer in a result intent, or null. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_ORIGINAL_URI)) {
            return null;
        }
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_ORIGINAL_URI), (Uri) data.getParcelableExtra(EXTRA_URI));
    }

    public static class ActivityBuilder {
        private final Uri mSource;
        private CropImageView.Guidelines mGuidelines = CropImageView.Guidelines.OFF;
        private CropImageView.CropShape mCropShape = CropImageView.CropShape.RECTANGLE;
        private CharSequence mTitle = "";

        ActivityBuilder(Uri source) {
            mSource = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            mGuidelines = guidelines;
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            mCropShape = cropShape;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, mSource);
            intent.putExtra(EXTRA_TITLE, mTitle);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static class ActivityResult {
        private final Uri mOriginalUri;
        private final Uri mUri;

        public ActivityResult(Uri originalUri, Uri uri) {
            mOriginalUri = originalUri;
            mUri = uri;
        }

        /** The picture the crop started from. */
        public Uri getOriginalUri() {
            return mOriginalUri;
        }

        /** The cropped picture. */
        public Uri getUriContent() {
            return mUri;
        }
    }
}
