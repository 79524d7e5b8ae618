package com.valrovex.common.holder;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrovex.common.base.AppContextHolder;

/**
 * The language the user picked, kept across starts: 0 follows the system, 1 to 16 name a locale
 * (the table is in SwitchLanguagePresenter).
 */
public class LanguageSettings {
    private static final LanguageSettings INSTANCE = new LanguageSettings();
    private static final String PREFS = "language_settings";
    private static final String KEY_ID = "language_id";

    public static LanguageSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getLanguageId() {
        return prefs().getInt(KEY_ID, 0);
    }

    public void setLanguageId(int id) {
        prefs().edit().putInt(KEY_ID, id).apply();
    }
}
