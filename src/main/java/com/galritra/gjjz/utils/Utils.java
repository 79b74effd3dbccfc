package com.galritra.gjjz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galritra.gjjz.constants.AppConfig;

public class Utils {

    /**
     * True on the first launch only: the first call records under AppConfig.ISFIRST that the app
     * has run.
     */
    public static boolean isFirst(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(AppConfig.ISFIRST, Context.MODE_PRIVATE);
        // Defaults to true, so a missing key means the app has not run before.
        boolean first = preferences.getBoolean(AppConfig.ISFIRST, true);
        if (first) {
            // Written before returning, so every later call, even in the same run, returns false.
            preferences.edit().putBoolean(AppConfig.ISFIRST, false).apply();
        }
        return first;
    }
}
