package com.brinetia.hex;

import com.google.gson.Gson;

import org.json.JSONObject;

public final class JsonUtils2 {
    public static final JSONObject toJsonObject(Object obj) {
        JSONObject json;
        try {
            String jsonString = (new Gson()).toJson(obj);
            json = new JSONObject(jsonString);
        } catch (Throwable e) {
            json = new JSONObject();
        }

        return json;
    }
}
