// Stand-in for CheckVersionLib v2's DownloadBuilder (not served on Maven Central): shows the UIData title
// and content in a dialog; on confirm Android's DownloadManager fetches the apk. With a ForceUpdateListener
// the dialog can't be dismissed, and declining calls the listener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class DownloadBuilder {
    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    /** Shows the update dialog. */
    public void executeMission(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (forceUpdateListener != null) {
                            forceUpdateListener.onShouldForceUpdate();
                        }
                    }
                })
                .show();
    }

    /**
     * Only queues the apk with Android's DownloadManager and returns, so no progress is shown and
     * no installer opens. CheckVersionLib instead downloads the file itself, shows the progress
     * and opens the installer once the apk is in.
     */
    private void download(Context context) {
        Uri uri = Uri.parse(uiData.downloadUrl);
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "update.apk";
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(uiData.title)
                .setDescription(uiData.content)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
