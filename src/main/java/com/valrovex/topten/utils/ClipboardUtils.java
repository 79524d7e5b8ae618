package com.valrovex.topten.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Clipboard helpers plus the small view helpers the screens share: a double-tap guard, a null-safe
 * text and an image load with a placeholder.
 */
public class ClipboardUtils {

    /**
     * Taps closer together than this are dropped by canClick.
     */
    private static final long MIN_CLICK_INTERVAL_MS = 1000;
    private static long lastClickTime;

    public static void copyText(String text, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Replaces the clipboard content with empty text under the given label.
     */
    public static void clear(String label, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(label, ""));
        }
    }

    /**
     * True when at least MIN_CLICK_INTERVAL_MS passed since the last accepted tap.
     */
    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Loads a server image (relative paths get the image base URL) with a placeholder; circle crops
     * it, or rounds its corners by cornerRadius px when that is above 0.
     */
    public static void loadImage(Context context, String url, int placeholder, boolean circle, int cornerRadius, ImageView imageView) {
        RequestOptions options = RequestOptions.placeholderOf(placeholder).error(placeholder);
        if (circle) {
            options = options.circleCrop();
        } else if (cornerRadius > 0) {
            options = options.transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(cornerRadius));
        }
        Glide.with(context).load(AppStateUtils.getFullImageUrl(url)).apply(options).into(imageView);
    }
}
