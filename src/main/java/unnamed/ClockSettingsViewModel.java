/*
 * Holds the clock settings screen's state as LiveData fields. The constructor reads each setting
 * once from PrefStore or Prefs into its LiveData, and a battery receiver keeps batteryState
 * current. The receiver is registered on the application context when the model is built and
 * unregistered in onCleared, so each model instance owns one registration for its lifetime.
 * Observers read the public fields; nothing here writes values back to preferences.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.App;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs;

public final class ClockSettingsViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> hideDate;
    public final MutableLiveData<Boolean> hideLine;
    public final MutableLiveData<Boolean> tomatoVibrate;
    public final MutableLiveData<Boolean> hideBattery;
    public final MutableLiveData<Boolean> hideSecond = new MutableLiveData<>();
    public final MutableLiveData<Boolean> amPmHidden = new MutableLiveData<>();
    public final MutableLiveData<String> clockStyle;
    public final MutableLiveData<Long> breakDuration;
    public final MutableLiveData<Long> focusDuration;
    public final MutableLiveData<String> font;
    public final MutableLiveData<Long> countdownDuration;
    public final MutableLiveData<BatteryState> batteryState;
    /**
     * Created in the constructor and passed to both registerReceiver and unregisterReceiver. The
     * same instance must be used for both calls, because unregistering a receiver that was never
     * registered throws IllegalArgumentException.
     */
    public final BroadcastReceiver batteryReceiver;
    public final MutableLiveData<String> sound;
    public final MutableLiveData<String> rotation;
    public final Application app;

    /**
     * Uses the App singleton as the application, for callers that cannot supply one.
     */
    public ClockSettingsViewModel() {
        this(App.getInstance());
        Checks.checkNotNull(App.getInstance(), "app");
    }

    public ClockSettingsViewModel(Application app) {
        super(app);
        Checks.checkNotNullParameter(app, "app");
        this.app = app;
        Boolean no = Boolean.FALSE;
        this.hideLine = new MutableLiveData<>();
        this.hideBattery = new MutableLiveData<>();
        this.hideDate = new MutableLiveData<>();
        this.tomatoVibrate = new MutableLiveData<>();
        this.clockStyle = new MutableLiveData<>();
        MutableLiveData<Boolean> screenProtect = new MutableLiveData<>();
        MutableLiveData<Boolean> disableFlip = new MutableLiveData<>();
        this.font = new MutableLiveData<>();
        this.sound = new MutableLiveData<>();
        this.rotation = new MutableLiveData<>();
        this.breakDuration = new MutableLiveData<>();
        this.focusDuration = new MutableLiveData<>();
        this.batteryState = new MutableLiveData<>();
        this.batteryReceiver = new ClockSettingsViewModel.BatteryReceiver(this);
        this.countdownDuration = new MutableLiveData<>();
        // Two minutes in milliseconds, used when no countdown has been stored.
        Long defaultCountdown = 120000L;
        // PrefStore.get returns an Object, so each result is checked non-null and then cast to the
        // type of its default.
        Object countdown = PrefStore.get("countdown_duration_ms", defaultCountdown);
        Checks.checkNotNullExpressionValue(countdown, "a(COUNTDOWN_DURATION_MS, 120000L)");
        this.countdownDuration.setValue(((Number) countdown).longValue());
        Object hideLineValue = PrefStore.get("hide_line", no);
        Checks.checkNotNullExpressionValue(hideLineValue, "a(HIDE_LINE, false)");
        this.hideLine.setValue(((Boolean) hideLineValue).booleanValue());
        Object hideBatteryValue = PrefStore.get("hide_battery", no);
        Checks.checkNotNullExpressionValue(hideBatteryValue, "a(HIDE_BATTERY, false)");
        this.hideBattery.setValue(((Boolean) hideBatteryValue).booleanValue());
        Object hideDateValue = PrefStore.get("hide_date", no);
        Checks.checkNotNullExpressionValue(hideDateValue, "a(HIDE_DATE, false)");
        this.hideDate.setValue(((Boolean) hideDateValue).booleanValue());
        this.hideSecond.setValue((Boolean) PrefStore.get("hide_second", no));
        // amPmHidden takes the value of Prefs.is24HourFormat, so it is true exactly when that call
        // reports 24-hour format.
        this.amPmHidden.setValue(Prefs.is24HourFormat());
        this.clockStyle.setValue(Prefs.getThemeKey());
        // Screen protection is the only boolean setting read here whose default is true.
        Object screenProtectValue = PrefStore.get("screen_protect", Boolean.TRUE);
        Checks.checkNotNullExpressionValue(screenProtectValue, "a(SCREEN_PROTECT, true)");
        screenProtect.setValue(((Boolean) screenProtectValue).booleanValue());
        Object disableFlipValue = PrefStore.get("disable_flip", no);
        Checks.checkNotNullExpressionValue(disableFlipValue, "a(DISABLE_FLIP, false)");
        disableFlip.setValue(((Boolean) disableFlipValue).booleanValue());
        Object tomatoVibrateValue = PrefStore.get("tomato_vib", no);
        Checks.checkNotNullExpressionValue(tomatoVibrateValue, "a(TOMATO_VIB, false)");
        this.tomatoVibrate.setValue(((Boolean) tomatoVibrateValue).booleanValue());
        this.font.setValue(Prefs.getFont());
        // Sound falls back to the string "none" when no choice is stored.
        Object soundValue = PrefStore.get("sound", "none");
        Checks.checkNotNull(soundValue);
        this.sound.setValue((String) soundValue);
        this.rotation.setValue(Prefs.getRotation());
        this.breakDuration.setValue(Prefs.getBreakDuration());
        this.focusDuration.setValue(Prefs.getFocusDuration());
        // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery state
        // soon after registering, not only at the next change.
        app.getApplicationContext().registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }

    @Override
    public void onCleared() {
        Application application = this.app;
        application.unregisterReceiver(this.batteryReceiver);
    }

    /**
     * Holds the owning model so that onReceive can post into its batteryState.
     */
    public static final class BatteryReceiver extends BroadcastReceiver {
        public final ClockSettingsViewModel viewModel;

        public BatteryReceiver(ClockSettingsViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // postValue queues the value for the main thread, whereas setValue may only be called
            // on the main thread.
            if (intent != null) {
                // A plugged value above zero counts as charging. The level is computed as
                // level*100 as an int, then cast to float and divided by scale: level 45 with
                // scale 200 gives 4500f/200 = 22.5 percent.
                this.viewModel.batteryState.postValue(
                        new BatteryState(
                                intent.getIntExtra("plugged", -1) > 0,
                                (float)(intent.getIntExtra("level", -1) * 100) / intent.getIntExtra("scale", -1)
                        )
                );
            }
        }
    }
}
