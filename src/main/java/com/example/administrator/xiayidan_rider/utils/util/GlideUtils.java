/*
 * Configures Glide's disk cache and loads images into ImageViews, showing load errors as toasts.
 */
package com.example.administrator.xiayidan_rider.utils.util;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.example.administrator.xiayidan_rider.MyApplication;
import com.jalberia.kisstools.utils.MsgToastUtil;

import java.io.File;

public class GlideUtils {
    /**
     * 1024 * 1024 * 100 = 104,857,600 bytes, i.e. 100 MB of disk cache.
     */
    private static int diskCacheSizeBytes = 1024 * 1024 * 100;

    /**
     * 初始化
     */
    public static void init(Context context) {
        // Without mounted external storage nothing is configured, and Glide keeps its own default
        // cache.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            // The cache directory is the external storage root joined with the application's image
            // path.
            GlideBuilder builder = new GlideBuilder().setDiskCache(new DiskLruCacheFactory(Environment.getExternalStorageDirectory().getPath() + File.separator + MyApplication.getInstance().getImgPath(), diskCacheSizeBytes));
            Glide.init(context, builder);
        }
    }

    /**
     * 参数 pic 可以是url/地址/id等图片
     */
    public static void loadImgFromUrl(Context context, Object pic, ImageView imageView) {
        // A null context makes the call a silent no-op; pic may be any model Glide accepts, such
        // as a URL, a path or a resource id.
        if (context != null) {
            try {
                Glide.with(context).load(pic).into(imageView);
            } catch (Exception e) {
                // Exceptions thrown while starting the load are shown to the user instead of
                // propagating.
                MsgToastUtil.MsgBox(context, "图片加载出错：" + e);
            }
        }
    }
}
