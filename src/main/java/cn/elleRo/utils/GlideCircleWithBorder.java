/*
 * Glide calls transform with the loaded bitmap, and this class returns a new square bitmap holding
 * the cropped circle with the ring drawn over its edge. equals, hashCode and updateDiskCacheKey
 * all depend on the same border width and colour, so Glide's memory and disk caches keep results
 * for different borders apart.
 */
package cn.elleRo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: a circular crop of the bitmap with a ring of borderColor, borderWidth dp
 * wide, around it (for avatars).
 */
public class GlideCircleWithBorder extends BitmapTransformation {

    /**
     * Prefix of the cache key and hash.
     */
    private static final String ID = "cn.elleRo.utils.GlideCircleWithBorder";

    private final float borderWidth;
    private final int borderColor;

    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // The width is converted from dp to pixels once, here; for example 2 dp on a screen with
        // density 3 gives 6 px. Cache keys therefore hold the pixel width.
        this.borderWidth = borderWidth * context.getResources().getDisplayMetrics().density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop takes a centred square of the shorter side. For a 300 x 200 bitmap, size is
        // 200, x is 50 and y is 0. The requested outWidth and outHeight are not used, so the
        // output is always size x size.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha, so the corners outside the circle are kept as
        // transparency.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        float radius = size / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The image circle and the ring share the radius radius - borderWidth / 2, and the stroke
        // is centred on it. With size 200 and a 6 px border, the circle radius is 97 and the ring
        // covers 94 to 100, so it reaches the bitmap edge exactly and hides the image's rim.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(borderColor);
        border.setStrokeWidth(borderWidth);
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, border);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with the same pixel width and colour are equal, so Glide can reuse cached
        // results between them.
        return o instanceof GlideCircleWithBorder
                && ((GlideCircleWithBorder) o).borderWidth == borderWidth
                && ((GlideCircleWithBorder) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // The width is multiplied by 1000 and truncated so that fractional pixel widths still
        // change the hash; 6.5 px adds 6500 * 31.
        return ID.hashCode() + (int) (borderWidth * 1000) * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Putting ID, width and colour into the key makes disk-cached results differ for every
        // distinct border.
        messageDigest.update((ID + borderWidth + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
