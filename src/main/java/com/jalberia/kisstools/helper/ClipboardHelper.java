package com.jalberia.kisstools.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.ClipboardManager;

/**
 * @功能:剪贴板工具
 */
public class ClipboardHelper {
	public static final String TAG = "ClipboardHelper";

	/**
	 * 将内容加入到系统剪贴板中
	 */
	@SuppressWarnings("deprecation")
	public static boolean setClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Replaces the current clipboard content with plain text; the method always returns true.
		clipboard.setText(text);

		return true;
	}

	/**
	 * 获取剪贴板中的内容
	 */
	@SuppressLint("NewApi") 
	public static String getClipboard(Context context) {
		// Returns the clipboard's current text as a String, or null when it holds no text.
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getText() == null ? null : clipboard.getText().toString();
	}
}
