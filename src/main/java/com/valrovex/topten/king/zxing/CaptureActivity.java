/*
 * Activity that hosts a barcode scan screen and hands all camera and decoding work to a
 * CaptureHelper. onCreate sets the layout, looks up the surface, optional viewfinder and optional
 * torch views, builds the helper, then calls its onCreate; later lifecycle and touch events are
 * forwarded to the helper. Subclasses change the screen by overriding the layout and view id
 * getters, shouldSetLayout and handleScanResult.
 */
package com.valrovex.topten.king.zxing;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.valrovex.topten.R;
import com.valrovex.topten.king.zxing.camera.ScannerCamera;

public class CaptureActivity extends AppCompatActivity implements CaptureCallback {
    public static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";

    private CaptureHelper captureManager;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private View torchView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (shouldSetLayout(layoutId)) {
            setContentView(layoutId);
        }
        // initViews creates captureManager, so it must run before captureManager.onCreate, or that
        // call would hit a null field.
        initViews();
        captureManager.onCreate();
    }

    public void initViews() {
        surfaceView = findViewById(getSurfaceId());
        int viewfinderId = getViewfinderId();
        // An id of 0 means the screen has no viewfinder or torch; the field then stays null and is
        // passed as null to the helper.
        if (viewfinderId != 0) {
            viewfinderView = findViewById(viewfinderId);
        }
        int torchId = getTorchId();
        if (torchId != 0) {
            torchView = findViewById(torchId);
            torchView.setVisibility(View.INVISIBLE);
        }
        initCapture();
    }

    public void initCapture() {
        captureManager = new CaptureHelper(this, surfaceView, viewfinderView, torchView);
        captureManager.setOnCaptureCallback(this);
    }

    public CaptureHelper getCaptureManager() {
        return captureManager;
    }

    @Deprecated
    public ScannerCamera getCameraManager() {
        return captureManager.getCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event goes to the helper first, and the normal activity handling then decides the
        // return value.
        captureManager.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public boolean shouldSetLayout(@LayoutRes int layout) {
        return true;
    }

    @Override
    public boolean handleScanResult(String text) {
        return false;
    }

    public int getLayoutId() {
        return R.layout.zxl_capture;
    }

    public int getViewfinderId() {
        return R.id.viewfinderView;
    }

    public int getSurfaceId() {
        return R.id.surfaceView;
    }

    public int getTorchId() {
        return R.id.ivTorch;
    }
}
