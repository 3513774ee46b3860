/*
 * Parses JSON text with Gson and flattens a JSON object into a map of strings.
 */
package com.github.catvod.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public final class JsonHelper {
    public static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }

    public static HashMap<String, String> toMap(JsonElement element) {
        HashMap<String, String> map = new HashMap<>();
        // Each value goes through getAsString, so a nested object or a JSON null throws. An
        // element that is not an object throws at getAsJsonObject.
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) map.put(entry.getKey(), entry.getValue().getAsString());
        return map;
    }
}
