// Stand-in for XPopup 1.6's XPopupUtils (com.lxj.xpopup), which Maven Central does not serve.
// Written from the app's callers on Android's display metrics.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** The window's width in pixels. */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
