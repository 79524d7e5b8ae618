/*
 * Fragment version of the capture screen that hands camera and decoding work to a CaptureHelper.
 * onCreateView inflates the layout into rootView, finds the surface, optional viewfinder and
 * optional torch views in it and builds the helper; onActivityCreated then calls the helper's
 * onCreate, and resume, pause and destroy are forwarded to it. Unlike the activity, touch events
 * are not forwarded. Subclasses override the id getters, shouldSetLayout and handleScanResult to
 * change the screen.
 */
package com.valrovex.topten.king.zxing;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.valrovex.topten.R;
import com.valrovex.topten.king.zxing.camera.ScannerCamera;

public class CaptureFragment extends Fragment implements CaptureCallback {
    public static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";

    private View rootView;
    private CaptureHelper captureManager;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private View torchView;

    /**
     * The argument bundle is empty; it only gives the fragment a non-null arguments object.
     */
    public static CaptureFragment newInstance() {
        Bundle args = new Bundle();
        CaptureFragment fragment = new CaptureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // If shouldSetLayout returns false nothing is inflated, so rootView must already be set
        // through setRootView or initViews fails on a null rootView.
        if (shouldSetLayout(layoutId)) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        initViews();
        return rootView;
    }

    public void initViews() {
        surfaceView = rootView.findViewById(getSurfaceId());
        int viewfinderId = getViewfinderId();
        // An id of 0 skips the lookup and leaves the view null for the helper.
        if (viewfinderId != 0) {
            viewfinderView = rootView.findViewById(viewfinderId);
        }
        int torchId = getTorchId();
        if (torchId != 0) {
            torchView = rootView.findViewById(torchId);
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

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView in the fragment lifecycle, so captureManager already exists when
        // its onCreate is called.
        captureManager.onCreate();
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

    public boolean shouldSetLayout(@LayoutRes int layout) {
        return true;
    }

    @Override
    public boolean handleScanResult(String s) {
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
