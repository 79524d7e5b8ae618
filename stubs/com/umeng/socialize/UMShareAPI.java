// Stand-in for Umeng share's UMShareAPI (not served on Maven Central). Sign-in and share services are not
// rebuilt: WeChat and QQ count as not installed, so a sign-in starts and then ends in the listener's onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Asks the platform for the user's profile; ends in onError, the platform's app not being installed. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " is not installed"));
    }

    /** Hands on a platform's activity result: no flow is ever pending here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
