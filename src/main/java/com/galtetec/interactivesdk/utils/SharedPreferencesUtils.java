/*
 * Stores every value as text in one private preferences file, so getParam returns a String
 * whatever type was saved. For example, setParam(context, "level", 7) reads back as "7", and a
 * null default comes back as "null".
 */
package com.galtetec.interactivesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in one preferences file; they are stored and read as text.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "galtetec_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        return preferences(context).getString(key, String.valueOf(defaultObject));
    }

    public static void setParam(Context context, String key, Object object) {
        // apply changes the in-memory value at once and writes to disk later, so a getParam right
        // after sees the new value.
        preferences(context).edit().putString(key, String.valueOf(object)).apply();
    }
}
