/*
 * Places a phone call straight away by starting an ACTION_CALL intent for a tel: URI from the
 * application context.
 */
package com.valrovex.common.commonutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valrovex.common.base.AppContextHolder;

public class PhoneUtils {
    /** Dials {@code phoneNumber} at once; the caller holds CALL_PHONE. */
    public static void call(String phoneNumber) {
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // Needed because the application context is not an Activity and so has no task to start
        // the call screen in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
