package cn.elleRo.utils;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.commonlibrary.GlideApp;
import cn.commonlibrary.utils.SPUtils;
import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

/**
 * lastClickTime is static, so every caller in the process shares one click timer.
 */
public class DrawableUtil {
    /**
     * Window in milliseconds: an isFastClick call less than this long after the previous call
     * counts as fast.
     */
    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Time in milliseconds of the most recent isFastClick call. It starts at 0, so the first call
     * compares against the epoch and reports false.
     */
    private static long lastClickTime;

    /*
    * @params int position  请 传  -1，0，1，2，3
    * @position
    * drawableLeft -->0
    * drawableTop -->1
    * drawableRight -->2
    * drawableBottom -->3
    * 默认 -1,其他为 调用失败
    *
    *
    * 注:
    * 1. 二次修改 该drawable 属性，需要再次调用 Drawable.setBounds(……)规范大小
    *
    * */

    public static void toDrable(int drawableId, int left, int top, int right, int bottom, TextView textView, int position) {
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds from
        // left/top/right/bottom are set first. If getDrawable returns null, null is passed on and
        // the chosen side is left empty.
        Drawable drawable = ContextCompat.getDrawable(SampleApplicationLike.mInstance, drawableId);
        if (null != drawable) {
            drawable.setBounds(left, top, right, bottom);
        }

        // Each branch sets all four sides at once, so any drawable already on the other three
        // sides is removed. A position of -1 places the drawable on the left, like 0. Any value
        // outside -1..3 sets nothing and only shows a failure toast.
        if (position != -1) {
            switch (position) {
                case 0:
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 1:
                    textView.setCompoundDrawables(null, drawable, null, null);
                    break;
                case 2:
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 3:
                    textView.setCompoundDrawables(null, null, null, drawable);
                    break;
                default:
                    ToastUtils.showToast(SampleApplicationLike.mInstance, "调用失败请稍后重试");
                    break;
            }
        } else {
            textView.setCompoundDrawables(drawable, null, null, null);
        }


    }

    /**
     * Loads url with centre-crop and then rounded corners of radius px, applied in that order by
     * MultiTransformation so the corners follow the cropped bounds. drawableId is both the
     * placeholder and the error image, and skipMemoryCache bypasses Glide's memory cache on every
     * call. url must be non-null because startsWith is called on it.
     */
    public static void toRidius(int px, String url, ImageView image, int drawableId) {

        // Example: a URL ending in a.jpg-small becomes one ending in a.jpg. Because the cut is at
        // the last '-', a.jpg-x-y becomes a.jpg-x. URLs without this prefix are loaded as given.
        if (url.startsWith("http://jc")) {//获取正式环境图片
            if (url.contains("jpg-") || url.contains("png-")) {
                url = url.substring(0,url.lastIndexOf("-"));
            }
        }

        RoundedCornersTransformation cornersTransform = new RoundedCornersTransformation(px, 0, RoundedCornersTransformation.CornerType.ALL);
        // 此处使用的是MultiTransformation多重转换
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), cornersTransform);
        Glide.with(SampleApplicationLike.mInstance).load(url)
                .apply(bitmapTransform(multi).dontAnimate().skipMemoryCache(true).placeholder(drawableId).error(drawableId)).into(image);
    }

    /**
     * Same rounded, centre-cropped rendering for a local drawable resource, with drawableId2 as
     * the placeholder and error image.
     */
    public static void toRidius(int px, int drawableId, ImageView image, int drawableId2) {
        RoundedCornersTransformation cornersTransform = new RoundedCornersTransformation(px, 0, RoundedCornersTransformation.CornerType.ALL);
        // 此处使用的是MultiTransformation多重转换
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), cornersTransform);
        String testType = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("test", "");
        if (testType.equals("1")) {
            Glide.with(SampleApplicationLike.mInstance).load(drawableId).apply(bitmapTransform(multi).dontAnimate().skipMemoryCache(true).placeholder(drawableId2).error(drawableId2)).into(image);
        } else {
            Glide.with(SampleApplicationLike.mInstance).load(drawableId).apply(bitmapTransform(multi).dontAnimate().skipMemoryCache(true).placeholder(drawableId2).error(drawableId2)).into(image);
        }

    }


    /**
     * Same rounded rendering for a Uri. Unlike the String overload, no suffix is stripped from it.
     */
    public static void toRidius(int px, Uri url, ImageView image, int drawableId) {
        RoundedCornersTransformation cornersTransform = new RoundedCornersTransformation(px, 0, RoundedCornersTransformation.CornerType.ALL);
        // 此处使用的是MultiTransformation多重转换
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), cornersTransform);
        String testType = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("test", "");
        if (testType.equals("1")) {
            Glide.with(SampleApplicationLike.mInstance).load(url).apply(bitmapTransform(multi).dontAnimate().skipMemoryCache(true).placeholder(drawableId).error(drawableId)).into(image);
        } else {
            Glide.with(SampleApplicationLike.mInstance).load(url).apply(bitmapTransform(multi).dontAnimate().skipMemoryCache(true).placeholder(drawableId).error(drawableId)).into(image);
        }
    }


    /**
     * Circle-cropped image with img_morentx as the placeholder and no error image.
     * Glide.with(activity) ties the request to the caller's context. DiskCacheStrategy.ALL keeps
     * both the fetched data and the transformed result on disk.
     */
    public static void loadCircle(Context activity, String url, ImageView image) {
        if (url.startsWith("http://jc")) {//获取正式环境图片
            if (url.contains("jpg-") || url.contains("png-")) {
                url = url.substring(0,url.lastIndexOf("-"));
            }
        }
        String testType = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("test", "");
        if (testType.equals("1")) {
            GlideApp.with(activity)
                    .load(url)
                    .placeholder(R.drawable.img_morentx)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .dontAnimate()
                    .into(image);
        } else {
            GlideApp.with(activity)
                    .load(url)
                    .placeholder(R.drawable.img_morentx)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .dontAnimate()
                    .into(image);
        }
    }

    /**
     * Loads url as a Bitmap with CircleCrop and a GlideCircleWithBorder of width 1 in #ffffff,
     * using the tou drawable as the placeholder. The same URL stripping rule as toRidius applies
     * first.
     */
    public static void loadCircleWrite(String url, ImageView image) {
        if (url.startsWith("http://jc")) {//获取正式环境图片
            if (url.contains("jpg-") || url.contains("png-")) {
                url = url.substring(0,url.lastIndexOf("-"));

            }
        }
        String testType = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("test", "");
        if (testType.equals("1")) {
            GlideApp.with(SampleApplicationLike.mInstance)
                    .asBitmap()
                    .placeholder(R.drawable.tou)
                    .load(url)
                    .apply(bitmapTransform(new CircleCrop()))
                    .transform(new GlideCircleWithBorder(SampleApplicationLike.mInstance, 1, Color.parseColor("#ffffff")))
                    .into(image);
        } else {
            GlideApp.with(SampleApplicationLike.mInstance)
                    .asBitmap()
                    .placeholder(R.drawable.tou)
                    .load(url)
                    .apply(bitmapTransform(new CircleCrop()))
                    .transform(new GlideCircleWithBorder(SampleApplicationLike.mInstance, 1, Color.parseColor("#ffffff")))
                    .into(image);

        }
    }

    /**
     * Like loadCircleWrite, but with border width 2 and a colour string from the caller.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and this
     * happens while the request is being built, before any loading starts.
     */
    public static void loadCircleMore(String url, ImageView image, String color) {
        if (url.startsWith("http://jc")) {//获取正式环境图片
            if (url.contains("jpg-") || url.contains("png-")) {
                url = url.substring(0,url.lastIndexOf("-"));

            }
        }
        String testType = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("test", "");
        if (testType.equals("1")) {
            GlideApp.with(SampleApplicationLike.mInstance)
                    .asBitmap()
                    .placeholder(R.drawable.tou)
                    .load(url)
                    .apply(bitmapTransform(new CircleCrop()))
                    .transform(new GlideCircleWithBorder(SampleApplicationLike.mInstance, 2, Color.parseColor(color)))
                    .into(image);
        } else {
            GlideApp.with(SampleApplicationLike.mInstance)
                    .asBitmap()
                    .placeholder(R.drawable.tou)
                    .load(url)
                    .apply(bitmapTransform(new CircleCrop()))
                    .transform(new GlideCircleWithBorder(SampleApplicationLike.mInstance, 2, Color.parseColor(color)))
                    .into(image);
        }
    }

    /**
     * Same as loadCircleWrite, but with the fixed border colour #FEF470 instead of #ffffff.
     */
    public static void loadCircleYellow(String url, ImageView image) {
        if (url.startsWith("http://jc")) {//获取正式环境图片
            if (url.contains("jpg-") || url.contains("png-")) {
                url = url.substring(0,url.lastIndexOf("-"));

            }
        }
        String testType = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("test", "");
        if (testType.equals("1")) {
            GlideApp.with(SampleApplicationLike.mInstance)
                    .asBitmap()
                    .placeholder(R.drawable.tou)
                    .load(url)
                    .apply(bitmapTransform(new CircleCrop()))
                    .transform(new GlideCircleWithBorder(SampleApplicationLike.mInstance, 1, Color.parseColor("#FEF470")))
                    .into(image);
        } else {
            GlideApp.with(SampleApplicationLike.mInstance)
                    .asBitmap()
                    .placeholder(R.drawable.tou)
                    .load(url)
                    .apply(bitmapTransform(new CircleCrop()))
                    .transform(new GlideCircleWithBorder(SampleApplicationLike.mInstance, 1, Color.parseColor("#FEF470")))
                    .into(image);
        }
    }

    /**
     * Same as loadCircleWrite, except that the placeholder is person_company_tou.
     */
    public static void loadCircleWritePer(String url, ImageView image) {
        if (url.startsWith("http://jc")) {//获取正式环境图片
            if (url.contains("jpg-") || url.contains("png-")) {
                url = url.substring(0,url.lastIndexOf("-"));

            }
        }
        String testType = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("test", "");
        if (testType.equals("1")) {
            GlideApp.with(SampleApplicationLike.mInstance)
                    .asBitmap()
                    .placeholder(R.drawable.person_company_tou)
                    .load(url)
                    .apply(bitmapTransform(new CircleCrop()))
                    .transform(new GlideCircleWithBorder(SampleApplicationLike.mInstance, 1, Color.parseColor("#ffffff")))
                    .into(image);
        } else {
            GlideApp.with(SampleApplicationLike.mInstance)
                    .asBitmap()
                    .placeholder(R.drawable.person_company_tou)
                    .load(url)
                    .apply(bitmapTransform(new CircleCrop()))
                    .transform(new GlideCircleWithBorder(SampleApplicationLike.mInstance, 1, Color.parseColor("#ffffff")))
                    .into(image);
        }
    }


    /**
     * 用来判断服务是否运行.
     *
     * @param context
     * @param className 判断的服务名字
     * @return true 在运行 false 不在运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        // A null or empty class name returns false before the system service is queried.
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices(30) returns at most 30 entries, so a service beyond that count is
        // reported as not running. The comparison uses the fully qualified class name from each
        // entry's ComponentName.
        List<ActivityManager.RunningServiceInfo> servicesList = activityManager
                .getRunningServices(30);
        Iterator<ActivityManager.RunningServiceInfo> l = servicesList.iterator();
        int i = 0;
        while (l.hasNext()) {
            ActivityManager.RunningServiceInfo si = l.next();
            // The iterator and the index i advance together, so the entry read by index is the one
            // just taken from the iterator. The loop stops at the first exact match.
            if (servicesList.get(i).service.getClassName().toString().equals(className)) {
                isRunning = true;
                break;
            }
            i++;
        }
        return isRunning;
    }


    /**
     * * 是否是快速点击
     *
     * @return true / false
     */
    public static boolean isFastClick() {
        // Every call, fast or not, moves lastClickTime forward, so steady tapping keeps returning
        // true. Example with calls at 0, 600 and 1700 ms after a long pause: false because the gap
        // is large, true because 600 < 1000, and false because 1100 ≥ 1000.
        long currentTime = System.currentTimeMillis();
        boolean isAllowFastClick;
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            isAllowFastClick = true;
        } else {
            isAllowFastClick = false;
        }
        lastClickTime = currentTime;
        return isAllowFastClick;
    }


    /**
     * http请求获取网络图片方式 case1
     *
     * @param url
     * @return bitmap
     */
    public static Bitmap getBitmap(String url) {
        // A one-element array lets the worker thread hand its Bitmap back, since the anonymous
        // Runnable can only capture effectively final locals.
        final Bitmap[] result = new Bitmap[1];
        // The download runs on a new thread, but join() below blocks the caller until that thread
        // ends. The calling thread therefore still waits for the whole network round trip.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageUrl = null;
                try {
                    imageUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A malformed URL ends the worker with result[0] still null, so the method
                    // returns null.
                    return;
                }
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    conn = (HttpURLConnection) imageUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    // decodeStream returns null when the bytes do not decode as an image, and an
                    // IOException also leaves result[0] null. In both cases the caller gets null.
                    result[0] = BitmapFactory.decodeStream(is);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The stream and the connection are both released whether decoding succeeded
                    // or failed.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // If the waiting thread is interrupted, join stops waiting and the interrupt flag is
            // restored. Whatever result[0] holds at that moment, possibly null, is returned while
            // the worker may still be running.
            Thread.currentThread().interrupt();
        }
        return result[0];
    }


}
