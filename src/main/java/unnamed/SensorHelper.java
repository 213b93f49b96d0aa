package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * In "sensor" rotation mode, turns the screen to the way the device is tilted: the axis with the
 * stronger pull of gravity picks portrait or landscape, and its sign which way up.
 */
public final class SensorHelper {
    public Activity activity;
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public final SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (activity != null) {
                int orientation = orientationFor(event.values[0], event.values[1]);
                if (orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        && activity.getRequestedOrientation() != orientation) {
                    activity.setRequestedOrientation(orientation);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public SensorHelper(Activity activity) {
        this.activity = activity;
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /** The orientation for gravity along x and y; a device lying flat (both weak) keeps its own. */
    public static int orientationFor(float x, float y) {
        if (Math.abs(x) < 3 && Math.abs(y) < 3) {
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        if (Math.abs(y) >= Math.abs(x)) {
            return y > 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        }
        return x > 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
    }
}
