// Stand-in for Umeng's QQ SDK class Tencent (com.umeng.qq.tencent, not served on Maven Central).
// No QQ sign-in is rebuilt, so no result is ever waiting for it.
package com.umeng.qq.tencent;

import android.content.Intent;

public final class Tencent {
    private Tencent() {
    }

    /** Hands on an activity result to a pending QQ request: there is none, so nothing is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, Object listener) {
        return false;
    }
}
