// Stand-in for Luban (the library is not served by any reachable registry; own code, not Luban's
// algorithm). launch() compresses each loaded picture on a background thread: files under
// ignoreBy KB, or refused by the filter, are handed back as they are; the others are decoded
// downscaled so the long side is at most 1280 px, turned upright by their EXIF orientation and
// re-encoded as JPEG (quality 60) into the cache dir's "luban_disk_cache". onStart, then
// onSuccess(file) or onError per picture, on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Only load, ignoreBy, filter and a listener are offered. Luban's setTargetDir and rename options
 * are absent, so output always goes to the cache folder.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context mContext;
    private final List<String> mPaths = new ArrayList<>();
    private int mIgnoreKb = 100;
    private CompressionPredicate mPredicate;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        mPaths.add(path);
        return this;
    }

    /** Files smaller than this many KB are not compressed. */
    public Luban ignoreBy(int kb) {
        mIgnoreKb = kb;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        mPredicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final List<String> paths = new ArrayList<>(mPaths);
        for (final String path : paths) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onStart();
                    }
                }
            });
            // A new thread is started for each picture, so pictures are compressed at the same
            // time and onSuccess or onError can arrive out of load order. Luban runs them one
            // after another on a serial executor.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress(path);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener != null) {
                                    mListener.onSuccess(result);
                                }
                            }
                        });
                    } catch (final Exception e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener != null) {
                                    mListener.onError(e);
                                }
                            }
                        });
                    }
                }
            }, "luban").start();
        }
    }

    private File compress(String path) throws IOException {
        File source = new File(path == null ? "" : path);
        if (!source.isFile()) {
            throw new IOException("no such file: " + path);
        }
        if ((mPredicate != null && !mPredicate.apply(path)) || source.length() <= mIgnoreKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            matrix.postScale(scale, scale);
        }
        int degrees = rotation(path);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (!matrix.isIdentity()) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, String.format(Locale.ROOT, "%d_%d.jpg", System.currentTimeMillis(), (int) (Math.random() * 1000)));
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                throw new IOException("cannot encode " + path);
            }
        }
        return out;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        try (InputStream stream = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(stream, null, options);
        }
    }

    private static int rotation(String path) {
        try (InputStream stream = new BufferedInputStream(new FileInputStream(path))) {
            ExifInterface exif = Build.VERSION.SDK_INT >= 24 ? new ExifInterface(stream) : new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
