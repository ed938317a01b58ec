/*
 * Static read and write wrappers over the private "sp_utils" preferences file. Each call looks the
 * file up through VTBApplication.context, which must already be set. Writes use apply, which
 * updates memory at once and saves to disk in the background.
 */
package com.seldelix.new_movies_33.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.viterbi.common.base.VTBApplication;

/**
 * The app's own settings, in the SharedPreferences file "sp_utils".
 */
public class SPutils {
    public static final String NAME = "sp_utils";

    private static SharedPreferences sp() {
        // Fails with a NullPointerException if VTBApplication.context is still null.
        return VTBApplication.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
