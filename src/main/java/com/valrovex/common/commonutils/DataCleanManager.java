/*
 * Empties a folder tree by depth-first deletion, used on the app's internal cache folder; the
 * folder itself is kept.
 */
package com.valrovex.common.commonutils;

import android.content.Context;

import java.io.File;

public class DataCleanManager {
    /** Deletes everything in the app's internal cache folder. */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    static void deleteContents(File dir) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            // Runs after the recursion so each folder is already empty when it is deleted; deletes
            // that fail are ignored.
            f.delete();
        }
    }
}
