/*
 * Reads one key with opt, which yields null for a missing key. The value is kept only when it has
 * the wanted Java type; otherwise the caller's default is returned. Nothing here throws on a
 * missing key or a type mismatch, so callers need no JSONException handling.
 */
package com.bririvo.zhiting.util.basic;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a value from a JSONObject, giving the default when the key is missing, null or holds
 * another type. No conversion is made: a number is not read as a string, nor "5" as a number.
 */
public class SafeJSONObject {

    public static String getString(JSONObject obj, String key, String defaultValue) {
        // A JSON null is read as JSONObject.NULL, which is none of the accepted types, so it gives
        // the default.
        Object value = obj.opt(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** Integral numbers only; 2.5 gives the default. */
    public static int getInt(JSONObject obj, String key, int defaultValue) {
        // A Long is narrowed by intValue, so a number outside the int range wraps instead of
        // giving the default.
        Object value = obj.opt(key);
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).intValue();
        }
        return defaultValue;
    }

    public static double getDouble(JSONObject obj, String key, double defaultValue) {
        Object value = obj.opt(key);
        // Any Number counts, so an integral value such as 3 gives 3.0.
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public static boolean getBoolean(JSONObject obj, String key, boolean defaultValue) {
        Object value = obj.opt(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static JSONObject getJSONObject(JSONObject obj, String key, JSONObject defaultValue) {
        Object value = obj.opt(key);
        return value instanceof JSONObject ? (JSONObject) value : defaultValue;
    }

    public static JSONArray getJSONArray(JSONObject obj, String key, JSONArray defaultValue) {
        Object value = obj.opt(key);
        return value instanceof JSONArray ? (JSONArray) value : defaultValue;
    }
}
