/*
 * Serializes an object with a fresh Gson and parses the JSON text into a JSONObject.
 */
package com.brinetia.hex;

import com.google.gson.Gson;

import org.json.JSONObject;

public final class GsonJsonUtils {
    public static final JSONObject toJsonObject(Object obj) {
        JSONObject json;
        try {
            json = new JSONObject(new Gson().toJson(obj));
        } catch (Throwable e) {
            json = new JSONObject();
        }

        return json;
    }
}
