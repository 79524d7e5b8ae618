// Stand-in for MagicIndicator 1.6's UIUtil (net.lucode.hackware.magicindicator), which Maven
// Central does not serve. Written from the app's callers on Android's display metrics.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
