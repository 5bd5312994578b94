/*
 * Treats null, and any value whose toString is the empty string, as empty; whitespace alone counts
 * as not empty.
 */
package com.github.FenriNo.common.utils;

/**
 * 判空工具类：null和空串为空
 */
public class StringUtils {

	public static boolean isEmpty(Object value) {
		return value == null || "".equals(value.toString());
	}

	public static boolean isNotEmpty(Object value) {
		return !isEmpty(value);
	}
}
