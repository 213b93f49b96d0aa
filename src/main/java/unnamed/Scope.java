/*
 * Observes timer ticks and redraws a minute and second flip display. Each tick picks the focus
 * length when the fragment shows its stop icon and the break length otherwise, then subtracts the
 * whole seconds elapsed since the tick's time. The sign of the result chooses the branch. A
 * positive count redraws the digits and asks the host activity to update. Exactly zero shows
 * 00:00, plays a chime and may vibrate. A negative count flips the fragment's icon flag and resets
 * the tomato view model's state to 0.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.PomodoroActivity;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.FlipView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref;

// The pomodoro tick observer: the fragment, the focus and break lengths in seconds, and the view.
public class Scope implements Observer<TimeStamp> {
    /**
     * Both lengths are in seconds and are held in shared Ref.LongRef objects, so a value stored
     * into element elsewhere is read on the next tick without rebuilding the observer.
     */
    public final Ref.LongRef breakDuration;
    public final TomatoFragment fragment;
    public final Ref.LongRef focusDuration;
    public final View view;

    public Scope(TomatoFragment fragment, Ref.LongRef focusDuration, Ref.LongRef breakDuration, View view) {
        this.fragment = fragment;
        this.focusDuration = focusDuration;
        this.breakDuration = breakDuration;
        this.view = view;
    }

    @Override
    public void onChanged(TimeStamp tick) {
        Checks.checkNotNull(fragment, "");
        Checks.checkNotNull(focusDuration, "focusDuration");
        Checks.checkNotNull(breakDuration, "breakDuration");
        Checks.checkNotNull(view, "");
        
        long limitInSeconds = fragment.getShowStopIcon() ? focusDuration.element : breakDuration.element;
        long endTimeMillis = tick.millis;
        // A tick with no positive time is replaced by a value computed from the current clock and
        // the limit, and elapsed time is then measured from that value.
        if (endTimeMillis <= 0L) {
            endTimeMillis = System.currentTimeMillis() + limitInSeconds;
        }
        // Whole elapsed seconds are subtracted from the limit; e.g. a limit of 1500 and a tick
        // time 90,000 ms before now give 1500 - 90 = 1410.
        long remainingSeconds = limitInSeconds - ((System.currentTimeMillis() - endTimeMillis) / 1000L);
        // Caps the count at the limit, so a tick time later than now cannot show more than a full
        // period.
        if (remainingSeconds <= limitInSeconds) limitInSeconds = remainingSeconds;
        
        // Maps the count to 1 when above zero, 0 when exactly zero and -1 when below, for the
        // switch below.
        int timerStatus = (limitInSeconds > 0 ? 1 : (limitInSeconds == 0 ? 0 : -1));
        switch (timerStatus) {
        
        case 0 : {
            ((FlipView) view.findViewById(R.id.tomato_minute)).flipToText("00");
            ((FlipView) view.findViewById(R.id.tomato_second)).flipToText("00");
            
            // At zero the chime follows the same icon flag: the start chime when the icon is
            // shown, otherwise the end chime plus clearing the view's animation; a null player is
            // skipped.
            if (fragment.getShowStopIcon()) {
                MediaPlayer focusSound = fragment.getStartChime();
                if (focusSound != null) {
                    focusSound.start();
                }
            } else {
                MediaPlayer breakSound = fragment.getEndChime();
                if (breakSound != null) {
                    breakSound.start();
                }
                view.clearAnimation();
            }
            
            try {
                // Vibration runs unless the setting is explicitly false, so a null setting still
                // vibrates; a missing context or a non-Vibrator service skips it, and any
                // exception is printed rather than thrown.
                if (!Checks.areEqual(fragment.getMainViewModel().tomatoVibrate.getValue(), Boolean.FALSE)) {
                    Context context = fragment.getContext();
                    Object systemService = context == null ? null : context.getSystemService(Context.VIBRATOR_SERVICE);
                    final Vibrator vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
                    
                    if (vibrator != null) {
                      final long[] pattern = {};
                      // Android O and later take a VibrationEffect waveform, older versions use
                      // the long-array overload; in both, -1 means the pattern does not repeat.
                      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
                      } else {
                        vibrator.vibrate(pattern, -1);
                      }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        
        case 1 : {
            // Whole minutes and leftover seconds, each zero-padded to two digits; e.g. 1410
            // seconds gives "23" and "30".
            String minutes = String.format("%02d", new Object[]{Long.valueOf(limitInSeconds / 60L)});
            Checks.checkNotNull(minutes, "java.lang.String.format(format, *args)");
            ((FlipView) view.findViewById(R.id.tomato_minute)).flipToText(minutes);
            
            String seconds = String.format("%02d", new Object[]{Long.valueOf(limitInSeconds % 60L)});
            Checks.checkNotNull(seconds, "java.lang.String.format(format, *args)");
            ((FlipView) view.findViewById(R.id.tomato_second)).flipToText(seconds);
            
            // The host is told to update only when it is a PomodoroActivity; a null or different
            // host is ignored.
            FragmentActivity host = fragment.getActivity();
            PomodoroActivity activity = host instanceof PomodoroActivity ? (PomodoroActivity) host : null;
            if (activity != null) {
                activity.updateTimer();
            }
            return;
        }
        
        default :
            // Time ran out: switch between focus and break.
            fragment.setShowStopIcon(!fragment.getShowStopIcon());
            fragment.getTomatoViewModel().getState().setValue(0);
        }
    }
}
