package cn.elleRo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves what a view shows as an image in the device gallery.
 */
public class SavePhoto {

    private final Context context;

    public SavePhoto(Context context) {
        this.context = context;
    }

    /**
     * Draws view (on white) into a bitmap and adds it to the gallery, named by the current time.
     */
    public void SaveBitmapFromView(View view) throws ParseException {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
    }
}
