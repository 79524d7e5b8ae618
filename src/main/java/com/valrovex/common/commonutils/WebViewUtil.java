package com.valrovex.common.commonutils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings and HTML loading for the pages that show server-made HTML (details, rules, help).
 */
public class WebViewUtil {
    public static void setWebViewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    /** Shows {@code html} with its images scaled to the page width. */
    public static void loadHtml(String html, WebView webView) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + html + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
