// Stand-in for ImageSelector's picture-list screen (the library is not served by any reachable
// registry; the app manifest must declare this activity). Picking needs a person's choice, so the
// pictures are the files named by the system property "app.pick.files" (paths joined by the path
// separator, ':' on Linux). It returns up to maxNum of them (one unless multiSelect) as the string
// list extra "result"; with needCrop a single picture is first cut to the aspect of cropSize, around
// its centre, and scaled to the output size, written as a JPEG under the cache dir. No files
// (or none readable) = cancelled.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ISListActivity extends Activity {

    public static final String EXTRA_CONFIG = "config";
    public static final String EXTRA_RESULT = "result";
    public static final String PICK_FILES_PROPERTY = "app.pick.files";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ISListConfig config = (ISListConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new ISListConfig.Builder().build();
        }
        int max = config.multiSelect ? Math.max(1, config.maxNum) : 1;
        ArrayList<String> result = new ArrayList<>();
        for (String path : givenFiles()) {
            if (result.size() >= max) {
                break;
            }
            if (config.needCrop && !config.multiSelect) {
                try {
                    path = crop(path, config);
                } catch (IOException e) {
                    continue;
                }
            }
            result.add(path);
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        }
        finish();
    }

    private static ArrayList<String> givenFiles() {
        ArrayList<String> files = new ArrayList<>();
        String value = System.getProperty(PICK_FILES_PROPERTY, "");
        for (String path : value.split(File.pathSeparator)) {
            if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
                files.add(path);
            }
        }
        return files;
    }

    private String crop(String path, ISListConfig config) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= config.outputX
                && bounds.outHeight / (options.inSampleSize * 2) >= config.outputY) {
            options.inSampleSize *= 2;
        }
        Bitmap source = decode(path, options);
        if (source == null) {
            throw new IOException("not a picture: " + path);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int aspectX = Math.max(1, config.aspectX);
        int aspectY = Math.max(1, config.aspectY);
        int cropWidth = width;
        int cropHeight = (int) ((long) width * aspectY / aspectX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectX / aspectY);
        }
        cropWidth = Math.max(1, cropWidth);
        cropHeight = Math.max(1, cropHeight);
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, Math.max(1, config.outputX), Math.max(1, config.outputY), true);
        File out = new File(getCacheDir(), "imgsel_crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                throw new IOException("cannot write " + out);
            }
        }
        return out.getAbsolutePath();
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        try (InputStream stream = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(stream, null, options);
        }
    }
}
