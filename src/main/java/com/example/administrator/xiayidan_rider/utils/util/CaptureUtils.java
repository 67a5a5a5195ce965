/*
 * Copies the content behind a gallery Uri into the app's cache directory and returns the copy's
 * path, for callers that need a real file.
 */
package com.example.administrator.xiayidan_rider.utils.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册返回的Uri查不到文件路径时，取得可上传的文件路径
 */
public class CaptureUtils {

    /**
     * 把Uri的内容复制到缓存目录再返回该文件路径，失败返回null
     */
    public static String getPath(Context context, Uri uri) {
        // A millisecond timestamp names each copy, so repeated picks get separate files; nothing
        // here deletes them.
        File file = new File(context.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream returns null, the same result as a failed copy.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // Any exception, for example FileNotFoundException for an unknown Uri, returns null.
            return null;
        }
        return file.getPath();
    }
}
