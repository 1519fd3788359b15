// Stand-in for EasyPhotos' album screen (the library is not served by any reachable registry; the
// app manifest must declare this activity). Picking needs a person's choice, so the photos are the
// files named by the system property "app.pick.files" (paths joined by the path separator, ':' on
// Linux); up to the requested count of them come back as Photo records (name, file:// uri, path)
// in the parcelable list extra "keyOfEasyPhotosResult". No files = cancelled.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {

    public static final String EXTRA_COUNT = "count";
    public static final String PICK_FILES_PROPERTY = "app.pick.files";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int count = Math.max(1, getIntent().getIntExtra(EXTRA_COUNT, 1));
        ArrayList<Photo> photos = new ArrayList<>();
        for (String path : System.getProperty(PICK_FILES_PROPERTY, "").split(File.pathSeparator)) {
            File file = new File(path);
            if (photos.size() < count && !TextUtils.isEmpty(path) && file.isFile()) {
                photos.add(Photo.fromFile(file));
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }
}
