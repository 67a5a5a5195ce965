package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Matisse image picker, which no registry serves: asks the system for one image
 * (ACTION_GET_CONTENT) and reads back its Uri and file path.
 */
public final class Matisse {
    private static Context appContext;
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity);
    }

    /** The picked Uri (null when the result carries none). */
    public static List<Uri> obtainResult(Intent data) {
        return Collections.singletonList(data == null ? null : data.getData());
    }

    /** The picked file's path: a file: Uri's path, else MediaStore's DATA column, else null. */
    public static List<String> obtainPathResult(Intent data) {
        Uri uri = obtainResult(data).get(0);
        String path = null;
        if (uri != null && "file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else if (uri != null && "content".equals(uri.getScheme())) {
            Cursor cursor = appContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        return Collections.singletonList(path);
    }
}
