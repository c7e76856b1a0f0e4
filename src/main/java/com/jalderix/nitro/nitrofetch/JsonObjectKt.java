/*
 * Reads an optional string field, giving null when the field is missing or JSON null.
 */
package com.jalderix.nitro.nitrofetch;

import org.json.JSONObject;

public abstract class JsonObjectKt {
    public static final String optStringOrNull(JSONObject json, String name) {
        if (json.isNull(name)) {
            return null;
        }
        return json.optString(name);
    }
}
