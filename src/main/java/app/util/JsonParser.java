/*
 * Converts objects to and from JSON through one static Gson, taken from GsonHolder when the class
 * loads. Callers can reach it either statically or through the single shared instance.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.util2.GsonHolder;

/**
 * JSON to and from objects, over the app's shared Gson (GsonHolder).
 */
public class JsonParser {
    public static final Gson gson = GsonHolder.getGson();
    private static final JsonParser INSTANCE = new JsonParser();

    public static JsonParser getInstance() {
        return INSTANCE;
    }

    public static Gson gson() {
        return gson;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public String toJsonString(Object src) {
        return toJson(src);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> List<T> fromJsonList(String json, Class<T> type) {
        // The parameterized List type tells Gson the element class; with plain List.class the
        // elements would come back as generic maps instead of T.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
