// Stand-in for TwinklingRefreshLayout's DensityUtil (com.lcodecore.tkrefreshlayout), which Maven
// Central does not serve. Written from the app's callers on Android's display metrics.
package com.lcodecore.tkrefreshlayout.utils;

import android.content.Context;

public class DensityUtil {

    /** Density-independent pixels to pixels, rounded. */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
