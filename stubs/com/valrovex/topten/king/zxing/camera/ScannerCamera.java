// Stand-in for the device camera under the app's scanner (no camera here): frames of the image file a system property names.
package com.valrovex.topten.king.zxing.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.util.Arrays;

/**
 * Stand-in for the scanner's device camera. There is no camera hardware here: while open, it hands
 * {@link FrameCallback} a preview frame (NV21, as a camera's preview) every {@link #FRAME_MS} ms
 * showing the image file that the system property {@value #IMAGE_PROPERTY} names (what the lens is
 * held over), and no frame while that is unset. takePicture captures nothing. It keeps the torch
 * state and reports ambient light changes.
 */
public class ScannerCamera {

    public static final String IMAGE_PROPERTY = "topten.camera.image";
    static final long FRAME_MS = 200;

    public interface FrameCallback {
        void onPreviewFrame(byte[] yuvData, int width, int height);
    }

    public interface LightListener {
        void onLightChanged(boolean dark);
    }

    private FrameCallback frameCallback;
    private LightListener lightListener;
    private boolean torch;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            deliverFrame();
        }
    };

    public void open(SurfaceHolder holder, FrameCallback callback) {
        frameCallback = callback;
        handler.removeCallbacks(nextFrame);
        handler.postDelayed(nextFrame, FRAME_MS);
    }

    public void close() {
        handler.removeCallbacks(nextFrame);
        frameCallback = null;
        setTorch(false);
    }

    /** One preview frame of the image in view (its luminance as the Y plane, neutral chroma), then the next in FRAME_MS. */
    private void deliverFrame() {
        String file = System.getProperty(IMAGE_PROPERTY);
        Bitmap image = TextUtils.isEmpty(file) ? null : BitmapFactory.decodeFile(file);
        if (image != null && frameCallback != null) {
            int width = image.getWidth();
            int height = image.getHeight();
            int[] argb = new int[width * height];
            image.getPixels(argb, 0, width, 0, 0, width, height);
            byte[] nv21 = new byte[width * height * 3 / 2];
            Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
            for (int i = 0; i < argb.length; i++) {
                int r = (argb[i] >> 16) & 0xff, g = (argb[i] >> 8) & 0xff, b = argb[i] & 0xff;
                nv21[i] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
            }
            frameCallback.onPreviewFrame(nv21, width, height);
        }
        if (frameCallback != null) {
            handler.postDelayed(nextFrame, FRAME_MS);
        }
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
