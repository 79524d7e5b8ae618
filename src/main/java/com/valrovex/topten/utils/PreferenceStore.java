package com.valrovex.topten.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string store in the app's shared preferences, e.g. the last share password the app copied
 * itself ("koulin_password"), which the clipboard check must not open again.
 */
public class PreferenceStore {

    private static final String FILE_NAME = "topten_prefs";
    private static PreferenceStore instance;

    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
