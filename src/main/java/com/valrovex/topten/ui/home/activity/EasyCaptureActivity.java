/*
 * A scanner screen built on CaptureActivity that has two modes: QR code scanning and an
 * anti-counterfeiting photo mode. Photo mode is the default from showAntiCounterfeitingMode: it
 * turns scanning off, hides the viewfinder and shows the take-photo button. Code mode does the
 * reverse. The optional "type" extra picks the starting mode, and "title" sets the header text. A
 * scan result not marked as torch is sent to verifyQRCode with the session id, and the response
 * opens IdentifyThroughActivity or IdentifyActivity, while a failure shows a toast and leaves
 * scanning on.
 */
package com.valrovex.topten.ui.home.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.R;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.king.zxing.CaptureActivity;
import com.valrovex.topten.king.zxing.CaptureHelper;
import com.valrovex.topten.ui.home.bean.IdentifyBean;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.StatusBarUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EasyCaptureActivity extends CaptureActivity {


    /**
     * Every view field here is looked up in onCreate after super.onCreate, so none of them can be
     * used before that point.
     */
    private TextView tvTitle;
    private View viewfinderView;
    private ImageView takePhoto;
    private LinearLayout takePhotoLl, codeLl, antiCounterfeitingLl, codeLineLl, antiCounterfeitingLineLl;
    private TextView codeText, codeAlText, antiCounterfeitingText;
    /**
     * One HUD is shared by all verification requests; it is shown before each request and
     * dismissed in both onSuccess and onError.
     */
    private SVProgressHUD progressHud;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.immersiveStatusBar(this,
                (Toolbar) findViewById(R.id.toolbar), 0.2f);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        viewfinderView = findViewById(R.id.viewfinderView);
        takePhoto = (ImageView) findViewById(R.id.take_photo);
        takePhotoLl = (LinearLayout) findViewById(R.id.take_photo_ll);
        codeLl = (LinearLayout) findViewById(R.id.code_ll);
        antiCounterfeitingLl = (LinearLayout) findViewById(R.id.anti_counterfeiting_ll);
        codeLineLl = (LinearLayout) findViewById(R.id.code_line_ll);
        antiCounterfeitingLineLl = (LinearLayout) findViewById(R.id.anti_counterfeiting_line_ll);
        codeText = (TextView) findViewById(R.id.code_text);
        codeAlText = (TextView) findViewById(R.id.code_al_text);
        antiCounterfeitingText = (TextView) findViewById(R.id.anti_counterfeiting_text);
        // This first line state is set again at once by showAntiCounterfeitingMode.
        codeLineLl.setVisibility(View.INVISIBLE);
        antiCounterfeitingLineLl.setVisibility(View.VISIBLE);

        progressHud = new SVProgressHUD(this);

        showAntiCounterfeitingMode();

        codeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code mode mirrors showAntiCounterfeitingMode: it swaps the underline and the
                // text colors, hides the photo button, turns scanning on and shows the viewfinder
                // and its hint text.
                codeLineLl.setVisibility(View.VISIBLE);
                antiCounterfeitingLineLl.setVisibility(View.INVISIBLE);
                codeText.setTextColor(getResources().getColor(R.color.white));
                antiCounterfeitingText.setTextColor(getResources().getColor(R.color.sixColor));
                takePhotoLl.setVisibility(View.GONE);


                getCaptureManager().setScanEnabled(true);
                viewfinderView.setVisibility(View.VISIBLE);
                codeAlText.setVisibility(View.VISIBLE);
            }
        });

        antiCounterfeitingLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAntiCounterfeitingMode();
            }
        });
        getCaptureManager().setOnScanResultListener(new CaptureHelper.ScanResultListener() {


            @Override
            public void onScanResult(boolean isTorch, String result) {
                // Writes the raw scan text to standard output before any check.
                System.out.println("text:" + result);
                // A result reported with isTorch true sends no request and shows no HUD.
                if (!isTorch) {
                    // The HUD is shown here and hidden in both onSuccess and onError.
                    progressHud.show();
                    ApiClient.getApiService(Environment2.getPrimaryType())
                            .verifyQRCode(AppStateUtils.getSessionId(), result)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new ResultCallback<IdentifyBean>(getBaseContext(), true) {
                                @Override
                                protected void onSuccess(BaseRespose<IdentifyBean> respose) {
                                    super.onSuccess(respose);
                                    IdentifyBean data = respose.data;
                                    progressHud.dismiss();
                                    // Routing: code "1" with state 1 opens
                                    // IdentifyThroughActivity. Code "1" with any other state, or
                                    // any other code, opens IdentifyActivity with the code and the
                                    // raw scan text; for example code "1" with state 0 goes to
                                    // IdentifyActivity.
                                    if (respose.code.equals("1")) {
                                        if (data.getState() == 1) {
                                            IdentifyThroughActivity.start(EasyCaptureActivity.this, data);
                                        } else {
                                            IdentifyActivity.start(EasyCaptureActivity.this, data, respose.code, result, true);
                                        }
                                    } else {
                                        IdentifyActivity.start(EasyCaptureActivity.this, data, respose.code, result, true);
                                    }
                                }

                                @Override
                                protected void onError(String error) {
                                    progressHud.dismiss();
                                    ToastUtils.showShort("验证失败");
                                    // Scanning is switched off and then back on, so it is left
                                    // enabled after a failed check whatever its state was before.
                                    getCaptureManager().setScanEnabled(false);
                                    getCaptureManager().setScanEnabled(true);
                                }
                            });

                }

            }
        });

        // A missing or empty "type" keeps the photo mode set above. "0" selects code mode, and any
        // other number selects photo mode. A non-numeric value makes parseInt throw.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            if (Integer.parseInt(getIntent().getStringExtra("type")) == 0) {
                codeLineLl.setVisibility(View.VISIBLE);
                antiCounterfeitingLineLl.setVisibility(View.INVISIBLE);
                codeText.setTextColor(getResources().getColor(R.color.white));
                antiCounterfeitingText.setTextColor(getResources().getColor(R.color.sixColor));
                takePhotoLl.setVisibility(View.GONE);


                getCaptureManager().setScanEnabled(true);
                viewfinderView.setVisibility(View.VISIBLE);
                codeAlText.setVisibility(View.VISIBLE);
            } else {
                // This branch does the same as showAntiCounterfeitingMode.
                codeLineLl.setVisibility(View.INVISIBLE);
                antiCounterfeitingLineLl.setVisibility(View.VISIBLE);
                codeText.setTextColor(getResources().getColor(R.color.sixColor));
                antiCounterfeitingText.setTextColor(getResources().getColor(R.color.white));
                takePhotoLl.setVisibility(View.VISIBLE);
                getCaptureManager().setScanEnabled(false);
                viewfinderView.setVisibility(View.INVISIBLE);
                codeAlText.setVisibility(View.GONE);

            }
        }
        takePhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The photo button works only in photo mode, because code mode hides its
                // container.
                getCameraManager().takePicture();
            }
        });
        // The header shows the "title" extra as it is given, null included.
        tvTitle.setText(getIntent().getStringExtra("title"));


        // setBeepEnabled returns the manager, so the vibrate setting can be chained onto it.
        getCaptureManager().setBeepEnabled(true).setVibrateEnabled(true);


        // On API 23 and above, WRITE_EXTERNAL_STORAGE is requested with request code 100 only when
        // it is not granted and no rationale should be shown; when a rationale is due, nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 没有写文件的权限，去申请读写文件的权限，系统会弹出权限许可对话框
            if (ContextCompat.checkSelfPermission(EasyCaptureActivity.this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(EasyCaptureActivity.this,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }
        // API 12 to 18 hides the navigation and status bars; API 19 and above also adds
        // immersive-sticky mode; API 11 and below is left as it is.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private RequestBody createTextBody(String text) {

        // Wraps the text as a request body with the text/plain media type.
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * Turns off scanning and hides the viewfinder and its hint, and shows the photo button; the
     * underline and text colors mark the anti-counterfeiting tab as active.
     */
    private void showAntiCounterfeitingMode() {
        codeLineLl.setVisibility(View.INVISIBLE);
        antiCounterfeitingLineLl.setVisibility(View.VISIBLE);
        codeText.setTextColor(getResources().getColor(R.color.sixColor));
        antiCounterfeitingText.setTextColor(getResources().getColor(R.color.white));
        takePhotoLl.setVisibility(View.VISIBLE);
        getCaptureManager().setScanEnabled(false);
        viewfinderView.setVisibility(View.INVISIBLE);
        codeAlText.setVisibility(View.GONE);

    }

    public void onClick(View v) {
        // Only ivLeft is handled, by calling onBackPressed; any other id does nothing.
        switch (v.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.easy_capture_activity;
    }
}
