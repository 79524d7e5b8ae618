// Stand-in for Umeng share's UMShareAPI (not served on Maven Central). The sign-in service is not rebuilt: a
// profile request answers as an installed WeChat/QQ client whose user approved the sign-in — an id made from the
// platform and this device (the same device signs in as the same account), a name, no avatar — through the
// listener's onComplete on the main thread; no activity result is involved.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public final class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Asks the platform for the user's profile; the user approves, and onComplete gets it under Umeng's keys. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        String device = Build.FINGERPRINT + "/" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = platform.name().toLowerCase() + Integer.toHexString(device.hashCode());
        final Map<String, String> profile = new HashMap<>();
        profile.put("uid", id);
        profile.put("openid", id);
        profile.put("unionid", id);
        profile.put("access_token", id);
        profile.put("accessToken", id);
        profile.put("name", (platform == SHARE_MEDIA.QQ ? "QQ" : "WeChat") + " user");
        profile.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PROFILE, profile);
            }
        });
    }

    /** Hands on a platform's activity result: no flow waits on one here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
