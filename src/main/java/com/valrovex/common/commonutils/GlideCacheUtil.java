package com.valrovex.common.commonutils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Clears Glide's image caches.
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /** Clears the memory cache now and the disk cache on a background thread. */
    public void clearImageAllCache(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }
}
