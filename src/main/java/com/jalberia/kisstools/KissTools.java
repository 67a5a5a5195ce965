package com.jalberia.kisstools;

import android.content.Context;

/**
 * Keeps the application context for the helpers that take none.
 */
public class KissTools {
	private static Context context;

	public static void setContext(Context context) {
		KissTools.context = context.getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}
}
