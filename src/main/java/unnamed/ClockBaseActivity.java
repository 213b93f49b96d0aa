/*
 * Ties an orientation sensor helper, a pool of preloaded flip sounds and a settings view model to
 * the clock screens' lifecycle. onCreate builds the sensor helper and the sound pool and observes
 * the rotation setting. onResume registers the sensor only when rotation is "sensor", and onPause
 * unregisters it whenever the helper exists. playSound reads the pool built in onCreate and does
 * nothing once onDestroy has released and cleared it. A night-mode change re-sets the "system"
 * style so its observers see it again.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.App;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

abstract public class ClockBaseActivity extends BaseAdActivity {
    
    public SensorHelper sensorListener = null;
    public SoundHolder soundPoolHolder;

    /**
     * Built on the first getViewModel call. The provider is keyed to the owner from
     * App.getInstance(), not to this activity, so later calls and recreated activities get that
     * owner's instance.
     */
    public final Lazy<ClockSettingsViewModel> viewModelLazy = LazyKt.lazy(new ViewModelInitializer());

    // Creates the view model the first time it is requested
    private final class ViewModelInitializer extends Lambda<ClockSettingsViewModel> implements Function0<ClockSettingsViewModel> {
        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public ClockSettingsViewModel invoke() {
            return (ClockSettingsViewModel) (new ViewModelProvider(App.getInstance())).get(ClockSettingsViewModel.class);
        }
    }

    public final ClockSettingsViewModel getViewModel() {
        return (ClockSettingsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Gates playSound; a call with ignoreSoundEnabled true plays even when this is false.
     */
    public boolean soundEnabled = true;

    public final void playThemeSound() {
        String clickSound = getViewModel().sound.getValue();
        // A null or blank key and the "none" key play nothing.
        if (clickSound == null || StringsKt.isBlank(clickSound) || Intrinsics.areEqual(clickSound, "none")) {
            return;
        }
        playSound(this, clickSound, false);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The helper gets this activity before registering, so its callbacks reach the resumed
        // instance rather than an earlier one.
        if (Intrinsics.areEqual(getViewModel().rotation.getValue(), "sensor") && sensorListener != null) {
            SensorHelper helper = sensorListener;
            if (helper != null) {
                helper.activity = this;
            }

            helper = sensorListener;
            if (helper != null && helper.sensorManager != null) {
                SensorHelper current = sensorListener;
                SensorEventListener listener = current == null ? null : current.listener;
                current = sensorListener;
                Sensor sensor = null;
                if (current != null) {
                    sensor = current.sensor;
                }

                // The rate 2 is SensorManager.SENSOR_DELAY_UI; onPause unregisters, so each resume
                // starts a fresh registration.
                helper.sensorManager.registerListener(listener, sensor, 2);
            }
        }

    }
    
    @Override
    public void onPause() {
        super.onPause();
        SensorHelper helper = sensorListener;
        if (helper != null) {
            helper.unregister();
        }

    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    
    @Override
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        // Only non-null views are stored, so an id that is missing now is looked up again on the
        // next call.
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        SoundHolder holder = soundPoolHolder;
        if (holder != null && holder.soundPool != null) {
            holder.soundPool.release();
        }
        // With the holder cleared, later playSound calls skip playback instead of using the
        // released pool.
        soundPoolHolder = null;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sensorListener == null) {
            sensorListener = new SensorHelper(this);
        }
        getViewModel().rotation.observe(this, (new CallbackAdapter(this)));
        
        // Preloads every flip sound except "none"
        if (soundPoolHolder == null) {
            Map<String, SoundSpec> sounds = ThemeAssets.sounds;
            // Sized as the map size minus one, one slot per key other than "none"; five keys
            // including "none" give 4.
            soundPoolHolder = new SoundHolder(sounds.size() - 1);
            for (String soundKey : sounds.keySet()) {
                if (Intrinsics.areEqual(soundKey, "none")) 
                    continue;
                String soundName = "flip_sound_"+ soundKey;
                Intrinsics.checkNotNullExpressionValue(soundName, "key");

                // A key k maps to the raw resource flip_sound_k; getIdentifier returns 0 when no
                // such resource exists.
                int soundId = this.getResources().getIdentifier(soundName, "raw", this.getPackageName());
                SoundHolder holder = soundPoolHolder;
                if (holder != null && holder.streams != 0) {                    
                    // The pool's own sound id is stored under the theme key, which is how
                    // playSound finds it by name.
                    holder.soundIds.put(soundKey, holder.soundPool.load(this, soundId, 1));
                }
            }
            
            
        }
    }
    
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        super.onConfigurationChanged(configuration);
        ClockSettingsViewModel viewModel = this.getViewModel();
        String newThemeKey = viewModel.clockStyle.getValue();
        // Re-applies the "system" theme when the night mode changes
        if (Intrinsics.areEqual("system", newThemeKey)) {                       
            // 48 is the uiMode night mask, 16 means night off and 32 night on, so an undefined
            // night mode (0) is skipped; LiveData notifies observers even when the value set is
            // unchanged.
            if ((configuration.uiMode & 48) == 16 || (configuration.uiMode & 48) == 32) {                    
                viewModel.clockStyle.setValue(newThemeKey);
                PrefStore.put("theme_key", newThemeKey);
            }
        }
    }
    
    public final void playSound(Context context, String s, boolean ignoreSoundEnabled) {
        if (Intrinsics.areEqual(s, "none"))  return;
        
        // Playback needs a context, sound enabled or the override, a live holder from onCreate,
        // and a key that was loaded.
        if (context != null
                && (soundEnabled || ignoreSoundEnabled)
                && soundPoolHolder != null
                && soundPoolHolder.soundIds.containsKey(s)) {                        
            SoundPool soundPool = soundPoolHolder.soundPool;
            Object soundId = soundPoolHolder.soundIds.get(s);
            Intrinsics.checkNotNull(soundId);
            // Plays once (loop 0) at full volume on both channels and normal rate, with priority
            // 1.
            soundPool.play(((Number) soundId).intValue(), 1.0F, 1.0F, 1, 0, 1.0F);
        }
    }
}
