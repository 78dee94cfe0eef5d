/*
 * Builds a Gson instance in which every String value is read by RxGsonStringDeserializer.
 */
package com.velratro.tmc.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class RxGsonConfig {

    public static Gson createRxGson() {
        return new GsonBuilder()
                .registerTypeAdapter(String.class, new RxGsonStringDeserializer())
                .create();
    }
}
