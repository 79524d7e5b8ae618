package com.valrovex.topten.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a link with its title and text to WeChat, WeChat Moments or QQ. The Umeng share SDK is
 * not rebuilt, so the link goes out through Android's share sheet, aimed at the platform's app when
 * it is installed. The image and icon of a share card are not sent.
 */
public class ShareUtils {

    /**
     * onResult gets RESULT_STARTED once the share sheet opened, RESULT_FAILED when nothing on the
     * device can share text.
     */
    public interface ShareResultListener {
        void onResult(int result);
    }

    public static final int RESULT_FAILED = 0;
    public static final int RESULT_STARTED = 1;

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static void share(Activity activity, String title, String description, String url, SHARE_MEDIA media) {
        share(activity, url, title, description, null, 0, media, null);
    }

    public static void share(Activity activity, String url, String title, String description, String imageUrl, int iconRes, SHARE_MEDIA media) {
        share(activity, url, title, description, imageUrl, iconRes, media, null);
    }

    public static void share(Activity activity, String url, String title, String description, String imageUrl, int iconRes,
                             SHARE_MEDIA media, ShareResultListener listener) {
        StringBuilder text = new StringBuilder();
        appendLine(text, title);
        if (!TextUtils.equals(title, description)) {
            appendLine(text, description);
        }
        appendLine(text, url);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title == null ? "" : title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.setPackage(media == SHARE_MEDIA.QQ ? QQ_PACKAGE : WECHAT_PACKAGE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
            intent = Intent.createChooser(intent, title);
        }
        int result = RESULT_STARTED;
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            result = RESULT_FAILED;
        }
        if (listener != null) {
            listener.onResult(result);
        }
    }

    private static void appendLine(StringBuilder text, String line) {
        if (TextUtils.isEmpty(line)) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(line);
    }
}
