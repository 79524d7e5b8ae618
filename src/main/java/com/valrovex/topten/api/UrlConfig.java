package com.valrovex.topten.api;

import com.valrovex.common.base.AppContextHolder;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.home.bean.PlatformBean;

/**
 * Server addresses. Every host type (primary, secondary and WeChat's 1001) resolves to the one
 * setting: the system property topten.api.url when set, else the string resource api_base_url.
 */
public class UrlConfig {

    public static final String URL_PROPERTY = "topten.api.url";

    /**
     * The platform settings last loaded by MainPresenter; null until then.
     */
    public static PlatformBean cachedBean;

    public static String getUrl(int type) {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = AppContextHolder.getContext().getString(R.string.api_base_url);
        }
        return url;
    }
}
