// Stand-in for AndroidAutoSize's AutoSizeUtils (me.jessyan.autosize), which Maven Central does not
// serve. Written from the app's callers on Android's display metrics.
package me.jessyan.autosize.utils;

import android.content.Context;

public class AutoSizeUtils {

    /** Density-independent pixels to pixels by the display's density, rounded. */
    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
