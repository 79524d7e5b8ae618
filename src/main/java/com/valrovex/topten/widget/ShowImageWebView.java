package com.valrovex.topten.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.valrovex.common.commonutils.WebViewUtil;

/**
 * The goods details HTML (mostly images) inside the details page's scroll view: it takes its
 * full content height, and WebViewUtil.loadHtml fits the images to its width.
 */
public class ShowImageWebView extends FullWebView {

    public ShowImageWebView(Context context) {
        this(context, null);
    }

    public ShowImageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebViewUtil.setWebViewSetting(this);
        setVerticalScrollBarEnabled(false);
    }
}
