package com.velratro.tmc.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads any JSON value into a String field: a string or number as its text, an object or array as
 * its JSON text. A reply typed BaseResponseBean<String> thus keeps its data as JSON to parse later.
 */
public class RxGsonStringDeserializer implements JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonPrimitive()) {
            return json.getAsString();
        }
        return json.toString();
    }
}
