/*
 * Listens to the default accelerometer between start() and stop() at UI rate. It runs the callback
 * when the magnitude of the acceleration passes twice standard gravity. lastShake holds the time
 * of the last callback and keeps callbacks at least 500 ms apart.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Tells of a shake: the accelerometer feels more than twice the earth's pull, at most twice a second. */
public final class ShakeDetector implements SensorEventListener {
    private final SensorManager sensors;
    private final Runnable onShake;
    private long lastShake;

    public ShakeDetector(Context context, Runnable onShake) {
        sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.onShake = onShake;
    }

    public void start() {
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        sensors.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Example: x=15, y=12, z=5 gives a magnitude of about 19.85, which is above 2 × 9.81 ≈
        // 19.61. It counts as a shake if more than 500 ms have passed since the last one.
        if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH && System.currentTimeMillis() - lastShake > 500) {
            lastShake = System.currentTimeMillis();
            onShake.run();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
