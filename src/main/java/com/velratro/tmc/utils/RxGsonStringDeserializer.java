package com.velratro.tmc.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads a String field from any JSON value: text and numbers as their text, objects and arrays
 * as their JSON text, null as null.
 */
public class RxGsonStringDeserializer implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        // This covers numbers and booleans too: 12 gives "12" and true gives "true". Only objects
        // and arrays reach the JSON text below.
        if (json.isJsonPrimitive()) {
            return json.getAsString();
        }
        return json.toString();
    }
}
