/*
 * Downloads an update package through the system DownloadManager and installs it once the download
 * finishes, but only if the file has this app's package name and signatures. onStartCommand reads
 * the address from the start intent, deletes any earlier file at the fixed destination and calls
 * startDownload. startDownload enqueues the request, keeps its id in downloadId and registers
 * DownloadReceiver. The receiver matches each completion broadcast against downloadId, calls
 * installApk and stops the service, and onDestroy then unregisters the receiver. The download
 * destination, the deleted file and the installed file are one path, built from the public
 * Download directory and UpdateStarter.APK_NAME.
 */
package com.valrovex.topten.ui.main.activity;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.valrovex.topten.utils.AppStateUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * <p>Title: UpdateService</p>
 * <p>Description: 下载更新安装包</p>
 */

public class UpdateService extends Service {

    /**
     * Assigned in startDownload before the receiver is registered, so the receiver always finds it
     * set when it asks for the downloaded file's Uri.
     */
    private DownloadManager downloadManager;
    private String url;
    private DownloadReceiver downloadReceiver;
    /**
     * Id returned by enqueue. Completion broadcasts from every app's downloads reach the receiver,
     * and only the one carrying this id is acted on. A later start overwrites it, so only the
     * newest download is then handled.
     */
    private long downloadId;

    /**
     * Directory under the external storage root: the public Download directory, as
     * DownloadManager takes only a standard one. startDownload, onStartCommand and installApk all
     * build the same path from this and APK_NAME, so they must stay in step.
     */
    public static final String APK_DIR = "/" + Environment.DIRECTORY_DOWNLOADS + "/";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 开始下载
     */
    private void startDownload() {

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);


        // The Request constructor accepts only http and https addresses and throws for others.
        // onStartCommand catches that and shows the failure toast.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 允许的网络状态
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // 是否允许漫游
        request.setAllowedOverRoaming(false);
        // 文件类型
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The extension is taken from the address: for an address ending in "/pkg.apk" it is
        // "apk", which maps to the package-archive MIME type.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);
        // 是否可见
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Download Manager可见
        request.setVisibleInDownloadsUi(true);
        // 本地化路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, UpdateStarter.APK_NAME);
        // 加入队列
        downloadId = downloadManager.enqueue(request);
        // If the service is started again before a download completes, the old receiver is removed
        // before the field is replaced. Otherwise two receivers would stay registered and
        // onDestroy would unregister only the last.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new DownloadReceiver();
        //注册下载广播
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The key "url" must match the extra that UpdateStarter puts. A path relative to the
        // server is made a full address, as DownloadManager needs one.
        url = AppStateUtils.getFullImageUrl(intent.getStringExtra("url"));
        //删除之前下载的包
        File apkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + APK_DIR + UpdateStarter.APK_NAME);
        // Deleting the old file first lets the new download take the exact name that installApk
        // reads later. The result of delete is ignored.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        try {
            // Any exception from building or enqueuing the request ends here, and the user sees
            // only a toast.
            startDownload();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
        }
        // With START_NOT_STICKY, the system does not restart the service after its process is
        // killed unless a new start intent arrives.
        return Service.START_NOT_STICKY;
    }


    /**
     * 下载广播接收者
     */
    class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                //确保下载的是自己的apk，接收所有应用的广播
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id != downloadId) {
                    return;
                }
                // Install only when the broadcast is for this service's download and
                // DownloadManager reports a file for it. Otherwise the failure branch is taken.
                if (downloadManager.getUriForDownloadedFile(id) != null && id == downloadId) {
                    installApk();
                } else {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }
                // This service's completion broadcast ends the service either way. onDestroy then
                // unregisters the receiver.
                stopSelf();
            }
        }
    }

    /**
     * 安装新版本的应用
     */
    public void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(Environment.getExternalStorageDirectory() + APK_DIR + UpdateStarter.APK_NAME);
        // The package goes to the installer only when isSignedLikeThisApp accepts it. A mismatch
        // shows the same failure toast as a failed download.
        if (!isSignedLikeThisApp(file)) {
            Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            // 判读版本是否在7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, "com.valrovex.topten.provider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // FLAG_ACTIVITY_NEW_TASK, set above, is required because the activity is started from a
        // Service context, not from an Activity.
        startActivity(intent);
    }

    /**
     * 校验安装包与当前应用的包名和签名一致
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            // Null when the file is missing or is not a readable package, and that case is treated
            // as a mismatch.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores order and repeats. An archive signed with {A} matches an
            // installed app with {A}, while {A, B} against {A} fails.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            // Any failure, such as this package not being found, rejects the file.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Null when startDownload never reached registration, for example when the Request
        // constructor threw.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }
}
