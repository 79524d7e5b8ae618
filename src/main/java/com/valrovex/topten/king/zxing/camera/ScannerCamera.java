package com.valrovex.topten.king.zxing.camera;

import android.view.SurfaceHolder;

/**
 * Stand-in for the scanner's device camera. There is no camera hardware here: opening it only
 * records the preview surface, no preview frames arrive and takePicture captures nothing. It keeps
 * the torch state and reports ambient light changes, so the scan screen runs as with a camera
 * that sees no code. A real camera hands each preview frame to {@link FrameCallback}.
 */
public class ScannerCamera {

    public interface FrameCallback {
        void onPreviewFrame(byte[] yuvData, int width, int height);
    }

    public interface LightListener {
        void onLightChanged(boolean dark);
    }

    private SurfaceHolder surfaceHolder;
    private FrameCallback frameCallback;
    private LightListener lightListener;
    private boolean torch;

    public void open(SurfaceHolder holder, FrameCallback callback) {
        surfaceHolder = holder;
        frameCallback = callback;
    }

    public void close() {
        surfaceHolder = null;
        frameCallback = null;
        setTorch(false);
    }

    public boolean isOpen() {
        return surfaceHolder != null;
    }

    public void setTorch(boolean on) {
        torch = on;
    }

    public boolean isTorch() {
        return torch;
    }

    public void setLightListener(LightListener listener) {
        lightListener = listener;
    }

    /**
     * From the ambient light sensor in AUTO torch mode: dark below the lower limit, bright above
     * the upper one.
     */
    public void onLightChanged(boolean dark, float lux) {
        if (lightListener != null) {
            lightListener.onLightChanged(dark);
        }
    }

    /**
     * A device camera would capture a still photo here; the stand-in has no sensor to read.
     */
    public void takePicture() {
    }
}
