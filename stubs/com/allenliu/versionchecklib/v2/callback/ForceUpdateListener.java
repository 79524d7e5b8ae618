// Stand-in for CheckVersionLib v2's ForceUpdateListener (not served on Maven Central).
package com.allenliu.versionchecklib.v2.callback;

/** Set on a DownloadBuilder, it makes the update mandatory: called when the user declines it. */
public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
