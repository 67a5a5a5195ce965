/*
 * Shows a message as a short toast; call it on a thread with a Looper.
 */
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * @功能:提示消息
 */
public class MsgToastUtil {

	public static void MsgBox(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
