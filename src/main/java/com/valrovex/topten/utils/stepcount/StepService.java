package com.valrovex.topten.utils.stepcount;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.valrovex.topten.utils.AppStateUtils;

/**
 * Counts today's steps from the device's step counter and stores them through
 * AppStateUtils.updateDailyCount, which the coin exchange screen reads. Without a step counter the
 * service stops itself.
 */
public class StepService extends Service implements SensorEventListener {

    private SensorManager sensorManager;

    public static void start(Context context) {
        context.startService(new Intent(context, StepService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter == null) {
            stopSelf();
            return;
        }
        sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * The counter reports the steps since the device booted; updateDailyCount turns that into
     * today's count.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        AppStateUtils.updateDailyCount((int) event.values[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
