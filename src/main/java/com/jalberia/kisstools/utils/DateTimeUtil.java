/*
 * Gives the current time and formats dates in the default locale. A new SimpleDateFormat is made
 * on each call, so no formatter is shared between threads.
 */
package com.jalberia.kisstools.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @功能:日期时间
 */
public class DateTimeUtil {

	public static Date getNowDateTime() {
		return new Date();
	}

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}
}
