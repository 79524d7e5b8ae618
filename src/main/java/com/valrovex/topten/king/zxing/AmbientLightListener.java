/*
 * Watches the device light sensor while scanning and tells the scanner camera whether the scene is
 * dark or bright. start registers for light readings only when the stored torch preference is AUTO
 * and a light sensor exists, and stop unregisters and drops the camera. Readings between the two
 * thresholds produce no call, so the reported state does not flip on small changes.
 */
package com.valrovex.topten.king.zxing;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.valrovex.topten.king.zxing.camera.ScannerCamera;
import com.valrovex.topten.king.zxing.camera.TorchMode;

final class AmbientLightListener implements SensorEventListener {

    /**
     * Default lux limits: at or below 45 counts as dark, at or above 100 counts as bright.
     */
    protected static final float TOO_DARK_LUX = 45.0f;
    protected static final float BRIGHT_LUX = 100.0f;

    private final Context context;
    private float darkThreshold = TOO_DARK_LUX;
    private float brightThreshold = BRIGHT_LUX;
    private ScannerCamera camera;
    private Sensor lightSensor;

    AmbientLightListener(Context context) {
        this.context = context;
    }

    /**
     * If the preference is not AUTO or the device has no light sensor, lightSensor stays null,
     * nothing is registered, and a later stop does nothing.
     */
    void start(ScannerCamera cameraManager) {
        this.camera = cameraManager;
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        TorchMode torchMode = TorchMode.readPref(sharedPrefs);
        if (torchMode == TorchMode.AUTO) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor != null) {
                sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    void stop() {
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            camera = null;
            lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For a light sensor, values[0] is ambient light in lux; with the defaults, 30 reports
        // dark, 150 reports bright and 70 reports nothing.
        float ambientLightLux = sensorEvent.values[0];
        if (camera != null) {
            if (ambientLightLux <= darkThreshold) {
                camera.onLightChanged(true, ambientLightLux);
            } else if (ambientLightLux >= brightThreshold) {
                camera.onLightChanged(false, ambientLightLux);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Nothing keeps darkThreshold below brightThreshold; when a reading meets both, the dark
     * branch is checked first and wins.
     */
    public void setDarkThreshold(float darkThreshold) {
        this.darkThreshold = darkThreshold;
    }

    public void setBrightThreshold(float brightThreshold) {
        this.brightThreshold = brightThreshold;
    }
}
