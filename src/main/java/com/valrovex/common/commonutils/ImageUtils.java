/*
 * Saves a bitmap to a file, creating missing parent folders first, and reports failure as false
 * instead of throwing.
 */
package com.valrovex.common.commonutils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {
    /** Writes {@code bitmap} to {@code file} in {@code format}; false if that failed. */
    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (bitmap == null || file == null) {
            return false;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality is 100, which PNG ignores. Try-with-resources closes the stream even when
            // compress fails, and a failure on close also returns false.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
