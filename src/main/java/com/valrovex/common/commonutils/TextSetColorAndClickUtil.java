/*
 * Replaces a TextView's text with a copy in which one range is drawn in a given colour, without
 * underline, and passes taps on that range to a listener.
 */
package com.valrovex.common.commonutils;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Colours part of a text and makes that part clickable.
 */
public class TextSetColorAndClickUtil {
    public interface TextClickListener {
        void onClick(View widget);
    }

    /** Colours text[start, end) with {@code color}; a click on it reaches {@code listener}. */
    public static void setColorAndClick(TextView textView, String text, int start, int end, int flags,
                                        final int color, final TextClickListener listener) {
        // start and end must lie within text, or setSpan throws IndexOutOfBoundsException.
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With a null listener the range stays coloured but does nothing when tapped.
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                // ClickableSpan underlines its text by default, so this keeps only the colour.
                ds.setUnderlineText(false);
            }
        }, start, end, flags);
        textView.setText(spannable);
        // Without LinkMovementMethod the TextView never passes touches on to the span.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
