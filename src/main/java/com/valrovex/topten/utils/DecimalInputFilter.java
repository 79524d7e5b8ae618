package com.valrovex.topten.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one decimal point and two decimals. An edit that would break
 * this is dropped; a leading point becomes "0.".
 */
public class DecimalInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
            return "";
        }
        if (result.startsWith(".") && dstart == 0) {
            return "0" + source.subSequence(start, end);
        }
        return null;
    }
}
