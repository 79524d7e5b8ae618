/*
 * From Lollipop on, the status bar is made transparent and tinted black at the given strength.
 * Before Lollipop, the system's own translucent bar is used and alpha is ignored. The title bar's
 * top padding, and its height when fixed, both grow by the status bar height.
 */
package com.valrovex.topten.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws the screen under a see-through status bar, darkened by alpha (0 clear, 1 black), and moves
 * the title bar down by the status bar's height so it stays readable.
 */
public class StatusBarUtils {

    public static void immersiveStatusBar(Activity activity, View titleBar, float alpha) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Alpha is clamped to 0..1 and scaled to 0..255. For example, 0.3 gives round(76.5) =
            // 77, 1.5 gives 255 and -1 gives 0.
            int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
            window.setStatusBarColor(Color.argb(a, 0, 0, 0));
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (titleBar != null) {
            int statusBarHeight = getStatusBarHeight(activity);
            // The height is added to the current padding, so a second call on the same view adds
            // it again.
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            // Only a fixed pixel height grows. MATCH_PARENT and WRAP_CONTENT are negative and stay
            // as they are; a wrapping bar grows through the padding anyway.
            if (titleBar.getLayoutParams() != null && titleBar.getLayoutParams().height > 0) {
                titleBar.getLayoutParams().height += statusBarHeight;
            }
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the dimension is missing, which leaves the title bar unchanged.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
