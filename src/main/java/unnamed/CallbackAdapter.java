package unnamed;

import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;

import androidx.lifecycle.Observer;

/**
 * Applies the rotation setting to a clock screen: "sensor" follows the device tilt through the
 * sensor helper, "portrait" and "landscape" lock the screen, anything else leaves it to the system.
 */
public final class CallbackAdapter implements Observer<String> {
    public final ClockBaseActivity activity;

    public CallbackAdapter(ClockBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String rotation) {
        SensorHelper helper = activity.sensorListener;
        if (helper != null) {
            helper.unregister();
        }
        if ("sensor".equals(rotation)) {
            if (helper != null && helper.sensorManager != null) {
                helper.activity = activity;
                helper.sensorManager.registerListener(helper.listener, helper.sensor, SensorManager.SENSOR_DELAY_UI);
            }
        } else if ("portrait".equals(rotation)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if ("landscape".equals(rotation)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
