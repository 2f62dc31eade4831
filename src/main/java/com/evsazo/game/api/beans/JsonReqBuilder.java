/*
 * Builds an OkHttp request body whose content is a JSON object. Each withParam forwards to an
 * inner JsonObjBuilder, and build serializes the collected object to a string and tags it with the
 * application/json media type. Each build call serializes the current state, so parameters added
 * afterwards appear only in later bodies.
 */
package com.evsazo.game.api.beans;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class JsonReqBuilder {
    private JsonObjBuilder jsonObjBuilder;

    public static JsonReqBuilder create() {
        return new JsonReqBuilder();
    }

    public JsonReqBuilder() {
        jsonObjBuilder = new JsonObjBuilder();
    }

    public RequestBody build() {
        return RequestBody.create(MediaType.parse("application/json"), jsonObjBuilder.build().toString());
    }

    public JsonReqBuilder withParam(String key, String value) {
        jsonObjBuilder.withParam(key, value);
        return this;
    }

    public JsonReqBuilder withParam(String key, int value) {
        jsonObjBuilder.withParam(key, value);
        return this;
    }

    public JsonReqBuilder withParam(String key, boolean value) {
        jsonObjBuilder.withParam(key, value);
        return this;
    }

    /**
     * The array is stored as a nested value, so toString renders it in JSON array syntax.
     */
    public JsonReqBuilder withParam(String key, JSONArray value) {
        jsonObjBuilder.withParam(key, value);
        return this;
    }

    public JsonReqBuilder withParam(String key, Object value) {
        jsonObjBuilder.withParam(key, value);
        return this;
    }
}
