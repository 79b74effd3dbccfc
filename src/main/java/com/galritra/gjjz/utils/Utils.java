package com.galritra.gjjz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galritra.gjjz.constants.AppConfig;

public class Utils {

    /**
     * True on the first launch only: the first call records under AppConfig.ISFRTST that the app
     * has run.
     */
    public static boolean isFirst(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(AppConfig.ISFRTST, Context.MODE_PRIVATE);
        boolean first = preferences.getBoolean(AppConfig.ISFRTST, true);
        if (first) {
            preferences.edit().putBoolean(AppConfig.ISFRTST, false).apply();
        }
        return first;
    }
}
