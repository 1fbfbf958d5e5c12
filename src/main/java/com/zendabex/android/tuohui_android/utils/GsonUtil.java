/*
 * Turns JSON text into an instance of a given class through one shared Gson instance.
 */
package com.zendabex.android.tuohui_android.utils;

import com.google.gson.Gson;

/**
 * JSON text to bean with Gson.
 */
public class GsonUtil {
    /**
     * A Gson instance can be shared across threads, so OkHttp worker threads parse with this one
     * object.
     */
    private static Gson gson = new Gson();

    private GsonUtil() {
    }

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }
}
