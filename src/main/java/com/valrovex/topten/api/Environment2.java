package com.valrovex.topten.api;

/**
 * The host types the models ask ApiClient for: the primary one for the app's requests, the
 * secondary one for user data and for the image base that AppStateUtils.getFullImageUrl prefixes.
 */
public class Environment2 {

    private static final int PRIMARY_TYPE = 1;
    private static final int SECONDARY_TYPE = 2;

    public static int getPrimaryType() {
        return PRIMARY_TYPE;
    }

    public static int getSecondaryType() {
        return SECONDARY_TYPE;
    }
}
