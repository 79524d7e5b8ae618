package com.valrovex.topten.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.valrovex.topten.king.zxing.camera.ScannerCamera;

/**
 * Runs a scan screen: opens the camera while the screen is resumed, decodes its preview frames
 * with ZXing and hands each decoded text on, in this order, to the {@link CaptureCallback}, to the
 * {@link ScanResultListener}, or else back to the caller as the "SCAN_RESULT" extra. After a
 * result, decoding waits until scanning is enabled again or the screen is resumed. The torch view
 * shows in the dark and switches the torch.
 */
public class CaptureHelper implements ScannerCamera.FrameCallback, ScannerCamera.LightListener {

    public interface ScanResultListener {
        void onScanResult(boolean isTorch, String result);
    }

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View torchView;
    private final MultiFormatReader reader = new MultiFormatReader();
    private ScannerCamera camera;
    private AmbientLightListener ambientLightListener;
    private CaptureCallback captureCallback;
    private ScanResultListener scanResultListener;
    private boolean scanEnabled = true;
    private boolean resultPending;
    private boolean beepEnabled;
    private boolean vibrateEnabled;
    private ToneGenerator toneGenerator;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View torchView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.torchView = torchView;
    }

    public CaptureHelper(Fragment fragment, SurfaceView surfaceView, ViewfinderView viewfinderView, View torchView) {
        this(fragment.getActivity(), surfaceView, viewfinderView, torchView);
    }

    public void setOnCaptureCallback(CaptureCallback callback) {
        captureCallback = callback;
    }

    public void setOnScanResultListener(ScanResultListener listener) {
        scanResultListener = listener;
    }

    public CaptureHelper setBeepEnabled(boolean enabled) {
        beepEnabled = enabled;
        return this;
    }

    public CaptureHelper setVibrateEnabled(boolean enabled) {
        vibrateEnabled = enabled;
        return this;
    }

    /**
     * Turning scanning on also ends the wait after a result.
     */
    public void setScanEnabled(boolean enabled) {
        scanEnabled = enabled;
        if (enabled) {
            resultPending = false;
        }
    }

    public ScannerCamera getCamera() {
        return camera;
    }

    public void onCreate() {
        camera = new ScannerCamera();
        camera.setLightListener(this);
        ambientLightListener = new AmbientLightListener(activity);
        if (torchView != null) {
            torchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    camera.setTorch(!camera.isTorch());
                    torchView.setSelected(camera.isTorch());
                }
            });
        }
    }

    /**
     * Back on screen (after a result's screen: "scan again"), decoding starts afresh.
     */
    public void onResume() {
        resultPending = false;
        camera.open(surfaceView.getHolder(), this);
        ambientLightListener.start(camera);
    }

    public void onPause() {
        ambientLightListener.stop();
        camera.close();
        if (torchView != null) {
            torchView.setSelected(false);
        }
    }

    public void onDestroy() {
        reader.reset();
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    /**
     * The camera has no zoom, so touches are left to the host view.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onLightChanged(boolean dark) {
        if (torchView != null && !camera.isTorch()) {
            torchView.setVisibility(dark ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onPreviewFrame(byte[] yuvData, int width, int height) {
        if (!scanEnabled || resultPending) {
            return;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuvData, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            onResult(result.getText());
        } catch (ReaderException e) {
            // No code in this frame; the next one is tried.
        } finally {
            reader.reset();
        }
    }

    private void onResult(String text) {
        resultPending = true;
        if (beepEnabled) {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrateEnabled) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200L);
            }
        }
        if (captureCallback != null && captureCallback.handleScanResult(text)) {
            return;
        }
        if (scanResultListener != null) {
            scanResultListener.onScanResult(false, text);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(CaptureActivity.EXTRA_SCAN_RESULT, text);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
