package com.solrevel.ajgwpt.model.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's shared preferences.
 */
public class PreferencesHelper {

    private SharedPreferences preferences;

    private PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences("ajgwpt", Context.MODE_PRIVATE);
    }

    /**
     * A new helper each call, but every helper reads and writes the same "ajgwpt" file.
     */
    public static PreferencesHelper get(Context context) {
        return new PreferencesHelper(context);
    }

    /**
     * Null when nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, String value) {
        // apply writes to disk in the background, while a read right after it already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }
}
