package com.valrovex.topten.king.zxing.camera;

import android.content.SharedPreferences;

/**
 * How the scanner's torch is driven: always on, always off, or by the ambient light sensor.
 */
public enum TorchMode {
    ON, AUTO, OFF;

    public static final String KEY_TORCH_MODE = "preferences_torch_mode";

    /**
     * The stored mode, AUTO when none or an unknown name is stored.
     */
    public static TorchMode readPref(SharedPreferences sharedPrefs) {
        String name = sharedPrefs.getString(KEY_TORCH_MODE, AUTO.name());
        for (TorchMode mode : values()) {
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return AUTO;
    }
}
