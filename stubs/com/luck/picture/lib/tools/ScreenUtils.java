// Stand-in for PictureSelector 2.2's tools.ScreenUtils (not served on Maven Central): the one helper the app calls.
package com.luck.picture.lib.tools;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
