/*
 * WebView that measures its height with an AT_MOST spec of a very large size, so it grows to the
 * full height of its content instead of being clipped by its parent.
 */
package com.valrovex.topten.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FullWebView extends WebView {
    public FullWebView(Context context) {
        super(context);
    }

    public FullWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size inside the bits a MeasureSpec reserves for size,
        // leaving the mode bits intact.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
