/*
 * Detects the soft keyboard on each global layout by comparing the root view's height with the
 * visible window frame. The listener is called only when that height changes. Each activity's
 * layout listener is kept in a map so that unregister can remove the same instance from the view
 * tree.
 */
package com.valrovex.common.commonutils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells an activity when the soft keyboard's height changes.
 */
public class KeyboardUtils {
    public interface OnSoftInputChangedListener {
        /** {@code height} is the keyboard's height in px, 0 when it is hidden. */
        void onSoftInputChanged(int height);
    }

    /**
     * Maps each activity to the layout listener added for it, so unregister removes exactly that
     * instance.
     */
    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        // Starts from the current height, so a keyboard that is already open is not reported until
        // its height changes; the one-element array lets the listener update this value.
        final int[] last = {softInputHeight(content)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = softInputHeight(content);
                if (height != last[0]) {
                    last[0] = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(activity, layoutListener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(activity);
        if (layoutListener != null) {
            activity.findViewById(android.R.id.content).getViewTreeObserver()
                    .removeOnGlobalLayoutListener(layoutListener);
        }
    }

    private static int softInputHeight(View content) {
        View root = content.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Pixels of the root below the visible frame: with a 2000 px root and a frame bottom of
        // 1200, 800 px are hidden, which is more than 400, so 800 is reported.
        int hidden = root.getHeight() - visible.bottom;
        // less than a fifth of the screen is a navigation bar, not a keyboard
        return hidden > root.getHeight() / 5 ? hidden : 0;
    }
}
