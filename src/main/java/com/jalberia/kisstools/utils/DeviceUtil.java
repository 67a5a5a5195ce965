/*
 * Hides the soft keyboard for the window the given view belongs to. The view must be attached to a
 * window, or its token is null and nothing is hidden.
 */
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @功能:设备相关
 */
public class DeviceUtil {

	/**
	 * 隐藏软键盘
	 */
	public static void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
