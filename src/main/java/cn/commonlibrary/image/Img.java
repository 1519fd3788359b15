/*
 * Loads the Uri with Glide into the ImageView, scaled to fill it and cropped to its bounds.
 */
package cn.commonlibrary.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading into ImageViews.
 */
public class Img {

    public static void setUri(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).centerCrop().into(imageView);
    }
}
