/*
 * Checks a mainland mobile number with one regular expression; null gives false.
 */
package com.jalberia.kisstools.utils;

/**
 * @功能:通用校验
 */
public class CommonUtil {

	/**
	 * 是否为大陆手机号码：11位，以13-19开头
	 */
	public static boolean isHandset(String phone) {
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}
}
