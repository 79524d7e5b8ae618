// Stand-in for Umeng share's ContextUtil (not served on Maven Central): the application context, which the
// served Umeng common SDK keeps from UMConfigure.init.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.commonsdk.service.UMGlobalContext;

public final class ContextUtil {
    private ContextUtil() {
    }

    public static Context getContext() {
        return UMGlobalContext.getAppContext();
    }
}
