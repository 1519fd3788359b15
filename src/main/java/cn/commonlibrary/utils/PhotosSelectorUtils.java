package cn.commonlibrary.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.Locale;

/**
 * Helpers for picked photos: decoding a picked Uri, and the size and clearing of the folder
 * where camera shots are kept.
 */
public class PhotosSelectorUtils {

    /** Camera shots are kept here; the settings screen shows its size. */
    private static final String CAMERA_DIR = "/cn.recruit/camera";

    /**
     * Decodes the image behind the Uri; null when it can't be opened or decoded.
     */
    public static Bitmap readBitmapFromFileDescriptor(ContentResolver resolver, Uri uri) {
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r")) {
            if (pfd == null) {
                return null;
            }
            return BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Total size of the files under file, as "0.00 B", "12.50 KB", "3.20 MB" or "1.05 GB".
     */
    public static String getCacheSize(File file) throws Exception {
        return formatSize(folderSize(file));
    }

    /**
     * Deletes everything in the camera folder, keeping the folder.
     */
    public static void clearCacheData() {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + CAMERA_DIR);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
        file.delete();
    }

    private static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }
}
