/*
 * Reads and writes single string and boolean values in private SharedPreferences files, and checks
 * whether a file path exists. It uses the context stored in KissTools, so KissTools.setContext
 * must have been called first.
 */
package com.jalberia.kisstools.utils;

import android.content.Context;

import com.jalberia.kisstools.KissTools;

import java.io.File;

/**
 * @功能:文件与SharedPreferences存取
 */
public class FileUtil {

	/**
	 * 读取字符串，不存在时返回""
	 */
	public static String readSharedString(String file, String key) {
		return KissTools.getContext().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
	}

	public static boolean readSharedBoolean(String file, String key) {
		// An absent key reads as false.
		return KissTools.getContext().getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false);
	}

	public static void writeShared(String file, String value, String key) {
		// apply updates the in-memory value at once and writes it to disk in the background. Note
		// the argument order: the value comes before the key.
		KissTools.getContext().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	public static void writeShared(String file, boolean value, String key) {
		KissTools.getContext().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
	}

	public static boolean exists(String path) {
		return path != null && new File(path).exists();
	}
}
