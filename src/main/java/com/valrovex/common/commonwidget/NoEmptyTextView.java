/*
 * Adds one setter, setEmptyText, which replaces a null string with "" before passing it to
 * setText; the constructors only pass through to the compat TextView.
 */
package com.valrovex.common.commonwidget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView that shows "" rather than "null" for a missing value.
 */
public class NoEmptyTextView extends AppCompatTextView {
    public NoEmptyTextView(Context context) {
        super(context);
    }

    public NoEmptyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoEmptyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEmptyText(String text) {
        // Any other string, "" included, is shown unchanged.
        setText(text == null ? "" : text);
    }
}
