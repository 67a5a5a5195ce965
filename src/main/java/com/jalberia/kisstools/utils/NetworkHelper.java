/*
 * Reports whether the device has an active, connected network, using the application context held
 * by KissTools. This says nothing about whether the server answers.
 */
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalberia.kisstools.KissTools;

/**
 * @功能:网络状态
 */
public class NetworkHelper {

	/**
	 * 是否有已连接的网络
	 */
	public static boolean checkNetWorkStatus() {
		ConnectivityManager cm = (ConnectivityManager) KissTools.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
