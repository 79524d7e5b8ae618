package com.valrovex.topten.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * <p>Description: 升级帮助类 </p>
 */
public class UpdateStarter {

    private Intent intent;
    private Activity activity;

    /**
     * The file name is shared with UpdateService for both the download destination and the install
     * path.
     */
    public static final String APK_NAME = "Mall.apk";
    /**
     * When permission is missing, the url is not kept here: the caller keeps it and calls again
     * once this request code is granted (MainActivity.onRequestPermissionsResult).
     */
    public static final int PERMISSION_REQUEST_CODE = 0x3;

    public UpdateStarter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 请求下载
     */
    public void requestDownload(String url) {
        // Write access is needed because the APK goes to a public external storage directory.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请存储权限
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            startUpdateService(url);
        }
    }

    /**
     * 启动升级服务
     */
    private void startUpdateService(String url) {
        intent = new Intent(activity, UpdateService.class);
        intent.putExtra("url", url);
        activity.startService(intent);
    }

}
