/*
 * Updates one fragment's view when a LiveData value changes; the constructor fixes which of three
 * branches runs. For the stopwatch and timer fragments the value is an integer state. State 3
 * folds the time since startTime into the stored stamp and writes state 2. State 2 shows the pause
 * icon, hides the reset button and starts ticking. State 1 shows play and the reset button and
 * stamps startTime; state 0 hides reset and clears the stamp, and both cancel the tick job. For
 * the clock fragment the value is a TimeStamp whose millis drive the flip digits, the AM/PM label
 * and the date text.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.MainActivity;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.FlipView;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.MyTextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.Job;

public final class TimerViewUpdater implements Observer<Object> {
    /**
     * Branch selector read by onChanged; the constructors set it to 1 for a timer fragment and 0
     * for the clock and stopwatch.
     */
    public final int kind;
    /**
     * Only matters when kind is 0: zero picks the clock branch, any other value picks the
     * stopwatch branch.
     */
    public final int variant;
    /**
     * Root view that every findViewById call in onChanged searches for buttons, flip digits and
     * labels.
     */
    public final View view;
    /**
     * Owning fragment, cast in onChanged to the type its constructor took, so the kind and variant
     * must always match the constructor that stored it.
     */
    public final Object owner;

    /**
     * Timer constructor: kind 1 sends every change to the default branch, which casts owner to
     * TimerFragment.
     */
    public TimerViewUpdater(TimerFragment owner, View view) {
        kind = 1;
        variant = 1;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // The state written back after a resume, so the stored state moves from 3 to the running
        // value 2.
        Integer runningState = 2;
        // Kind 0 covers both the clock and the stopwatch, split by variant; every other kind takes
        // the timer branch.
        switch (kind) {
            case 0:
                if (this.variant != 0) {
                    StopwatchFragment owner = (StopwatchFragment) this.owner;
                    View view = this.view;
                    // A null state fails every check below and reaches the final guard, which
                    // returns without touching the view or the tick job.
                    Integer state = (Integer) value;
                    if (state != null && state.intValue() == 3) {
                        // Resuming: add the time elapsed since the pause to the stored value, then mark as running
                        TimerViewModel viewModel = owner.getTimerViewModel();
                        MutableLiveData<TimeStamp> stopWatchMillis = viewModel.stamp;
                        // Worked example: the stamp holds 5000 ms, startTime was set to 10000 at
                        // the pause and the resume arrives at 13000, so the new stamp is 3000 +
                        // 5000 = 8000 ms.
                        long elapsed = System.currentTimeMillis() - viewModel.startTime;
                        TimeStamp current = viewModel.stamp.getValue();
                        long previous = current != null ? current.millis : 0L;
                        stopWatchMillis.setValue(new TimeStamp(elapsed + previous));
                        // This branch changes no views itself; the icon swap and ticking belong to
                        // state 2.
                        owner.getTimerViewModel().state.setValue(runningState);
                    } else if (state != null && state.intValue() == 2) {
                        // Running state: the start button shows a pause icon while time is
                        // counting.
                        ImageView startButton = (ImageView) view.findViewById(R.id.start_timer);
                        if (startButton != null) {
                            startButton.setImageResource(R.drawable.ic_baseline_pause_24);
                        }
                        ImageView resetButton = (ImageView) view.findViewById(R.id.reset_timer);
                        if (resetButton != null) {
                            // Scaling the reset button to zero on both axes hides it while
                            // running; each step of the chain is null-checked before the animation
                            // starts.
                            ViewPropertyAnimator animator = resetButton.animate();
                            if (animator != null) {
                                ViewPropertyAnimator scaledX = animator.scaleX(0.0F);
                                if (scaledX != null) {
                                    ViewPropertyAnimator scaledY = scaledX.scaleY(0.0F);
                                    if (scaledY != null) {
                                        scaledY.start();
                                    }
                                }
                            }
                        }
                        // Ticking starts only after the views are set; the job it creates is the
                        // one the stop branches later cancel.
                        owner.startTicking();
                    } else {
                        // State 0: the display returns to play with the reset button hidden and
                        // the stamp cleared.
                        if (state != null && state.intValue() == 0) {
                            ImageView startButton = (ImageView) view.findViewById(R.id.start_timer);
                            if (startButton != null) {
                                startButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                            }
                            ImageView resetButton = (ImageView) view.findViewById(R.id.reset_timer);
                            if (resetButton != null) {
                                ViewPropertyAnimator animator = resetButton.animate();
                                if (animator != null) {
                                    ViewPropertyAnimator scaledX = animator.scaleX(0.0F);
                                    if (scaledX != null) {
                                        ViewPropertyAnimator scaledY = scaledX.scaleY(0.0F);
                                        if (scaledY != null) {
                                            scaledY.start();
                                        }
                                    }
                                }
                            }
                            // The stamp is replaced with a fresh TimeStamp from its no-argument
                            // constructor, and that same millis value is passed to
                            // Analytics.record under "timer_start".
                            TimerViewModel viewModel = owner.getTimerViewModel();
                            TimeStamp reset = new TimeStamp();
                            viewModel.stamp.setValue(reset);
                            long millis = reset.millis;
                            Analytics.record("timer_start", millis);
                        } else {
                            // Null or unknown states return here, before the tick job is
                            // cancelled, so only states 0 and 1 stop ticking.
                            if (state == null || state.intValue() != 1) {
                                return;
                            }
                            ImageView startButton = (ImageView) view.findViewById(R.id.start_timer);
                            if (startButton != null) {
                                startButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                            }
                            ImageView resetButton = (ImageView) view.findViewById(R.id.reset_timer);
                            if (resetButton != null) {
                                ViewPropertyAnimator animator = resetButton.animate();
                                if (animator != null) {
                                    // Paused state: scaling back to 1 makes the reset button
                                    // visible again so the user can clear the paused time.
                                    ViewPropertyAnimator scaledX = animator.scaleX(1.0F);
                                    if (scaledX != null) {
                                        ViewPropertyAnimator scaledY = scaledX.scaleY(1.0F);
                                        if (scaledY != null) {
                                            scaledY.start();
                                        }
                                    }
                                }
                            }
                            TimerViewModel viewModel = owner.getTimerViewModel();
                            // Records the pause moment; a later state 3 subtracts this from the
                            // current time to compute the time to add to the stamp.
                            viewModel.startTime = System.currentTimeMillis();
                        }
                        // Shared by states 0 and 1; a null job, meaning ticking never started, is
                        // skipped.
                        Job tickJob = owner.getTickJob();
                        if (tickJob != null) {
                            tickJob.cancel(null);
                        }
                    }
                } else {
                    View view = this.view;
                    ClockFragment owner = (ClockFragment) this.owner;
                    // The clock branch expects a TimeStamp: a null value throws when millis is
                    // read, and any other type fails the cast.
                    long millis = ((TimeStamp) value).millis;
                    // Minutes come from Date.getMinutes in the default time zone and are
                    // zero-padded, so 7 becomes "07".
                    String minutes = String.format(Locale.getDefault(), "%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(new Date(millis).getMinutes())}, 1));
                    ((FlipView) view.findViewById(R.id.flip_minute)).flipToText(minutes);
                    FlipView hourView = (FlipView) view.findViewById(R.id.flip_hour);
                    // Hours from Date.getHours are 0 to 23 in the default time zone before the
                    // 12-hour adjustment below.
                    int hours = new Date(millis).getHours();
                    // 12-hour display: 13..23 -> 1..11, 0 -> 12
                    if (hours > 12 && !Prefs.is24HourFormat()) {
                        hours -= 12;
                    } else if (hours == 0 && !Prefs.is24HourFormat()) {
                        hours = 12;
                    }
                    // Only the 24-hour format pads, so hour 9 shows as "09" there, while in
                    // 12-hour mode hour 15 becomes 3 and shows as "3".
                    boolean is24Hour = Prefs.is24HourFormat();
                    Locale locale = Locale.getDefault();
                    Object[] args = new Object[1];
                    String hourText;
                    if (is24Hour) {
                        args[0] = hours;
                        hourText = String.format(locale, "%02d", Arrays.copyOf(args, 1));
                    } else {
                        args[0] = hours;
                        hourText = String.format(locale, "%d", Arrays.copyOf(args, 1));
                    }
                    hourView.flipToText(hourText);
                    // The seconds digits update only while the first seconds view is visible
                    // (alpha above zero), and the theme sound plays under the same condition.
                    if (((FlipView) view.findViewById(R.id.flip_second_1)).getAlpha() > 0.0F) {
                        // The two seconds flips take the first and second characters of
                        // TimeFormat.formatSeconds(millis), which must be at least two characters
                        // long or substring throws.
                        String firstDigit = TimeFormat.formatSeconds(millis).substring(0, 1);
                        ((FlipView) view.findViewById(R.id.flip_second_1)).flipToText(firstDigit);
                        ((FlipView) view.findViewById(R.id.flip_second_2)).flipToText(TimeFormat.formatSeconds(millis).subSequence(1, 2));
                        FragmentActivity host = owner.getActivity();
                        ClockBaseActivity activity;
                        // Only a MainActivity host plays the sound; any other host, or a null one
                        // when the fragment is detached, fails instanceof and is skipped.
                        if (host instanceof MainActivity) {
                            activity = (MainActivity) host;
                        } else {
                            activity = null;
                        }
                        if (activity != null) {
                            activity.playThemeSound();
                        }
                    }
                    View activeLabel;
                    // This uses the device's current hour, not millis.
                    if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12) {
                        ((MyTextView) view.findViewById(R.id.tv_am)).setAlpha(0.0F);
                        ((MyTextView) view.findViewById(R.id.tv_pm)).setAlpha(1.0F);
                        activeLabel = view.findViewById(R.id.tv_pm);
                    } else {
                        ((MyTextView) view.findViewById(R.id.tv_am)).setAlpha(1.0F);
                        ((MyTextView) view.findViewById(R.id.tv_pm)).setAlpha(0.0F);
                        activeLabel = view.findViewById(R.id.tv_am);
                    }
                    // The fragment keeps a reference to whichever label was just made visible, so
                    // the hide check below acts on that label.
                    owner.amPmView = (MyTextView) activeLabel;
                    new SimpleDateFormat("E", Locale.getDefault()).format(new Date(millis));
                    // Boolean.TRUE.equals treats a null setting as not hidden; when hidden, only
                    // the label just made visible is faded, since the other is already at zero.
                    if (Boolean.TRUE.equals(owner.getSettingsViewModel().amPmHidden.getValue())) {
                        TextView amPmView = owner.amPmView;
                        if (amPmView != null) {
                            amPmView.setAlpha(0.0F);
                        }
                    }
                    // The date line shows the abbreviated month, a two-digit day, a four-digit
                    // year and the abbreviated weekday, in the default locale.
                    String date = new SimpleDateFormat("MMM dd, yyyy E", Locale.getDefault()).format(new Date(millis));
                    ((MyTextView) view.findViewById(R.id.tv_date)).setText(date);
                }
                return;
            default:
                {
                    // Timer branch: the same state handling as the stopwatch branch, run against a
                    // TimerFragment owner and its view model.
                    TimerFragment owner = (TimerFragment) this.owner;
                    View view = this.view;
                    Integer state = (Integer) value;
                    // State 3 adds now minus startTime to the stored stamp, then writes the
                    // running state 2.
                    if (state != null && state.intValue() == 3) {
                        // Resuming: add the time elapsed since the pause to the stored value, then mark as running
                        TimerViewModel viewModel = owner.getTimerViewModel();
                        MutableLiveData<TimeStamp> stopWatchMillis = viewModel.stamp;
                        long elapsed = System.currentTimeMillis() - viewModel.startTime;
                        TimeStamp current = viewModel.stamp.getValue();
                        long previous = current != null ? current.millis : 0L;
                        stopWatchMillis.setValue(new TimeStamp(elapsed + previous));
                        owner.getTimerViewModel().state.setValue(runningState);
                    } else if (state != null && state.intValue() == 2) {
                        // State 2 shows the pause icon, hides the reset button and starts ticking;
                        // it leaves the tick job running.
                        ImageView startButton = (ImageView) view.findViewById(R.id.start_timer);
                        if (startButton != null) {
                            startButton.setImageResource(R.drawable.ic_baseline_pause_24);
                        }
                        ImageView resetButton = (ImageView) view.findViewById(R.id.reset_timer);
                        if (resetButton != null) {
                            ViewPropertyAnimator animator = resetButton.animate();
                            if (animator != null) {
                                ViewPropertyAnimator scaledX = animator.scaleX(0.0F);
                                if (scaledX != null) {
                                    ViewPropertyAnimator scaledY = scaledX.scaleY(0.0F);
                                    if (scaledY != null) {
                                        scaledY.start();
                                    }
                                }
                            }
                        }
                        owner.startTicking();
                    } else {
                        // State 0 resets the timer: play icon, reset hidden, fresh stamp recorded
                        // under "timer_start".
                        if (state != null && state.intValue() == 0) {
                            ImageView startButton = (ImageView) view.findViewById(R.id.start_timer);
                            if (startButton != null) {
                                startButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                            }
                            ImageView resetButton = (ImageView) view.findViewById(R.id.reset_timer);
                            if (resetButton != null) {
                                ViewPropertyAnimator animator = resetButton.animate();
                                if (animator != null) {
                                    ViewPropertyAnimator scaledX = animator.scaleX(0.0F);
                                    if (scaledX != null) {
                                        ViewPropertyAnimator scaledY = scaledX.scaleY(0.0F);
                                        if (scaledY != null) {
                                            scaledY.start();
                                        }
                                    }
                                }
                            }
                            TimerViewModel viewModel = owner.getTimerViewModel();
                            TimeStamp reset = new TimeStamp();
                            viewModel.stamp.setValue(reset);
                            long millis = reset.millis;
                            Analytics.record("timer_start", millis);
                        } else {
                            // Anything other than 1 here returns, so the pause steps and the job
                            // cancel below run only for states 0 and 1.
                            if (state == null || state.intValue() != 1) {
                                return;
                            }
                            ImageView startButton = (ImageView) view.findViewById(R.id.start_timer);
                            if (startButton != null) {
                                startButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                            }
                            ImageView resetButton = (ImageView) view.findViewById(R.id.reset_timer);
                            if (resetButton != null) {
                                ViewPropertyAnimator animator = resetButton.animate();
                                if (animator != null) {
                                    ViewPropertyAnimator scaledX = animator.scaleX(1.0F);
                                    if (scaledX != null) {
                                        ViewPropertyAnimator scaledY = scaledX.scaleY(1.0F);
                                        if (scaledY != null) {
                                            scaledY.start();
                                        }
                                    }
                                }
                            }
                            TimerViewModel viewModel = owner.getTimerViewModel();
                            // The pause time stored here is what the next state 3 resume measures
                            // from.
                            viewModel.startTime = System.currentTimeMillis();
                        }
                        // Cancels ticking for both the reset and the pause; states 2 and 3 never
                        // reach this line.
                        Job tickJob = owner.getTickJob();
                        if (tickJob != null) {
                            tickJob.cancel(null);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Clock constructor: kind 0 and variant 0 route each change to the clock branch, which reads
     * the value as a TimeStamp.
     */
    public TimerViewUpdater(View view, ClockFragment owner) {
        kind = 0;
        variant = 0;
        this.view = view;
        this.owner = owner;
    }

    /**
     * Stopwatch constructor: kind 0 with variant 1 routes each change to the stopwatch branch,
     * which reads the value as an integer state.
     */
    public TimerViewUpdater(StopwatchFragment owner, View view) {
        kind = 0;
        variant = 1;
        this.owner = owner;
        this.view = view;
    }
}
