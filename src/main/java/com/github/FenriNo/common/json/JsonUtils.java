/*
 * Shares one Gson instance for converting objects to JSON and back; Gson leaves null fields out of
 * its output by default.
 */
package com.github.FenriNo.common.json;

import com.google.gson.Gson;

/**
 * JSON工具类
 */
public class JsonUtils {
	private static Gson gson = new Gson();

	public static String toJson(Object object) {
		return gson.toJson(object);
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}
}
