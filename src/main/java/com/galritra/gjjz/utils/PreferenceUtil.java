/*
 * Wraps one SharedPreferences file named after the package, reached through static methods that
 * share the field set by init.
 */
package com.galritra.gjjz.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's SharedPreferences; init runs in BaseApplication.
 */
public class PreferenceUtil {

    /**
     * Set only by init; the getter and setter use it unchecked, so init must run first.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void setPreference_String(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getPreference_String(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
