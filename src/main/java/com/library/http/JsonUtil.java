/*
 * Static wrappers over one shared Gson; the TypeToken overload keeps generic types such as a List
 * of a class, which a plain Class cannot express.
 */
package com.library.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class JsonUtil {

	private static final Gson GSON = new Gson();

	public static String toJson(Object object) {
		return GSON.toJson(object);
	}

	public static <T> T fromJson(String json, Class<T> cls) {
		return GSON.fromJson(json, cls);
	}

	public static <T> T fromJson(String json, TypeToken<T> type) {
		return GSON.fromJson(json, type.getType());
	}
}
