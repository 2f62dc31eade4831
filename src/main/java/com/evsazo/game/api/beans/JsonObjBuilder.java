/*
 * Wraps one JSONObject and fills it through chained withParam calls, each returning the same
 * builder. build hands back that same object rather than a copy, so later withParam calls still
 * change it. A JSONException from put is printed and swallowed, so a failed key is simply missing
 * from the result.
 */
package com.evsazo.game.api.beans;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjBuilder {
    /**
     * Created once in the constructor and shared by every build call.
     */
    private JSONObject properties;

    public JsonObjBuilder() {
        properties = new JSONObject();
    }

    public JSONObject build() {
        return properties;
    }

    public JsonObjBuilder withParam(String key, String value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JsonObjBuilder withParam(String key, int value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JsonObjBuilder withParam(String key, boolean value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JsonObjBuilder withParam(String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
