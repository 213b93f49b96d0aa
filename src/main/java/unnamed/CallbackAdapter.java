package unnamed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import p.d.q.gift.GiftListActivity;

/**
 * Applies the rotation setting to a clock screen: "sensor" follows the device tilt through the
 * sensor helper, "portrait" and "landscape" lock the screen, anything else leaves it to the system.
 * Made with a preference, it is the recommended-apps entry's click, which opens the gift list.
 */
public final class CallbackAdapter<T> implements Observer<String>, Preference.OnPreferenceClickListener {
    public final ClockBaseActivity activity;
    public final Preference preference;

    public CallbackAdapter(ClockBaseActivity activity) {
        this.activity = activity;
        this.preference = null;
    }

    public CallbackAdapter(Preference preference) {
        this.activity = null;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference clicked) {
        preference.getContext().startActivity(new Intent(preference.getContext(), GiftListActivity.class));
        return true;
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
