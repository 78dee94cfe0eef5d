/*
 * One shared Gson instance converts objects to JSON and back with its default settings.
 */
package net.my.lib.util;

import com.google.gson.Gson;

/**
 * JSON conversion of the lib module.
 */
public class MyJson {

    /**
     * A Gson instance can be reused across calls and threads.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
