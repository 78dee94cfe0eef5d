/*
 * Stores objects as JSON in the private file "sp_object" through one shared Gson. The Class-based
 * calls use the class's full name as the key. The Type-based calls use type.toString(), so a value
 * must be read with a Type equal to the one it was written with. putString and getString share the
 * same file, so a plain key equal to a class name overwrites that object.
 */
package com.velratro.tmc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Stores objects as JSON in SharedPreferences, keyed by their class name (or by the generic type
 * for lists).
 */
public class SpUtil {

    private static final String FILE_NAME = "sp_object";
    private static final Gson GSON = new Gson();

    private SpUtil() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null object is ignored and leaves any stored value in place.
     */
    public static void putObject(Context context, Object object) {
        if (object == null) {
            return;
        }
        sp(context).edit().putString(object.getClass().getName(), GSON.toJson(object)).apply();
    }

    public static void putObject(Context context, Object object, Type type) {
        sp(context).edit().putString(type.toString(), GSON.toJson(object, type)).apply();
    }

    /**
     * The stored object of that class, or null when none was stored.
     */
    public static <T> T getObject(Context context, Class<T> clazz) {
        String json = sp(context).getString(clazz.getName(), null);
        // The stored JSON is parsed back into clazz; an absent key gives null without calling
        // Gson.
        return json == null ? null : GSON.fromJson(json, clazz);
    }

    public static <T> T getObject(Class<T> clazz) {
        return getObject(Utils.getContext(), clazz);
    }

    public static <T> T getObject(Context context, Type type) {
        String json = sp(context).getString(type.toString(), null);
        // The key is the Type's text, so a different but equivalent Type object finds the value
        // only if its toString matches.
        return json == null ? null : GSON.<T>fromJson(json, type);
    }

    public static void removeObject(Context context, Class<?> clazz) {
        sp(context).edit().remove(clazz.getName()).apply();
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }
}
