package com.valrovex.topten.king.zxing;

/**
 * Offered each decoded scan first; returning true means the host handled it.
 */
public interface CaptureCallback {
    boolean handleScanResult(String result);
}
