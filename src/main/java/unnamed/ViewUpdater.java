/*
 * Pushes each value an androidx Observer receives into descendants of one root view, with the pair
 * (kind, index) choosing which update runs. The updates fade a battery view, the date view or the
 * two seconds digits with alpha animations. They also toggle the separator line on the flip digits
 * of the clock, timer or tomato screens, or copy a BatteryState's level and charging flag into a
 * BatteryMeterView. The value's runtime type must match the chosen branch, either a Boolean or a
 * BatteryState, or the cast throws. Every target is looked up by id on each change, and a missing
 * view is skipped, so one class serves layouts that lack some of these views.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import eo.view.batterymeter.BatteryMeterView;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.FlipView;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.MyTextView;

/**
 * All three fields are final, so an instance repeats the same update against the same root every
 * time onChanged runs; a different update needs a new instance.
 */
public final class ViewUpdater implements Observer<Object> {

    // Which element of the screen this callback updates, within its kind
    public final int index;
    /**
     * Root view searched with findViewById on every change; nothing is cached, so a descendant
     * added or replaced after construction is still found.
     */
    public final View view;
    // Selects between the two groups of screen updates
    public final int kind;

    /**
     * Every branch stores the same two fields, and only kind depends on the last argument. In
     * onChanged, kind 0 selects the first group and any other value selects the second.
     */
    public ViewUpdater(View view, int index, int i) {
        this.kind = i;
        switch (i) {
            case 0: {
                this.index = index;
                this.view = view;
                break;
            }
            case 1: {
                this.index = index;
                this.view = view;
                break;
            }
            default: {
                this.index = index;
                this.view = view;
            }
        }
    }

    @Override
    public final void onChanged(Object value) {
        // The two groups number their updates differently, for example index 1 fades the battery
        // view in the first group but sets its charge level in the second, so kind and index must
        // be chosen together.
        switch (this.kind) {
            case 0: {
                switch (this.index) {
                    case 1: {
                        // The value must be a non-null Boolean: any other type fails at the cast,
                        // and null fails when booleanValue() unboxes it.
                        Boolean hide = (Boolean) value;
                        View batteryView = this.view.findViewById(R.id.battery_view);
                        if (batteryView != null) {
                            ViewPropertyAnimator animator = batteryView.animate();
                            if (animator != null) {
                                // True animates to alpha 0 and false to alpha 1; only the alpha
                                // changes, so the view keeps its place in the layout while faded
                                // out.
                                ViewPropertyAnimator alphaAnimator = animator.alpha(!hide.booleanValue() ? 1.0F : 0.0F);
                                if (alphaAnimator != null) {
                                    alphaAnimator.start();
                                }
                            }
                        }
                        break;
                    }
                    case 2: {
                        // One Boolean goes to all four clock digits so their separator lines stay
                        // in step; each view is checked on its own, so a layout without seconds
                        // digits still updates hours and minutes.
                        Boolean hideLine = (Boolean) value;
                        FlipView hourView = (FlipView) this.view.findViewById(R.id.flip_hour);
                        if (hourView != null) {
                            hourView.setHideSeparateLine(hideLine);
                        }
                        FlipView minuteView = (FlipView) this.view.findViewById(R.id.flip_minute);
                        if (minuteView != null) {
                            minuteView.setHideSeparateLine(hideLine);
                        }
                        FlipView firstSecondView = (FlipView) this.view.findViewById(R.id.flip_second_1);
                        if (firstSecondView != null) {
                            firstSecondView.setHideSeparateLine(hideLine);
                        }
                        FlipView secondSecondView = (FlipView) this.view.findViewById(R.id.flip_second_2);
                        if (secondSecondView != null) {
                            secondSecondView.setHideSeparateLine(hideLine);
                        }
                        break;
                    }
                    case 3: {
                        // Timer screen variant: the same flag goes to its minute, second and hour
                        // digits, each skipped independently when absent.
                        Boolean hideLine = (Boolean) value;
                        FlipView minuteView = (FlipView) this.view.findViewById(R.id.timer_minute);
                        if (minuteView != null) {
                            minuteView.setHideSeparateLine(hideLine);
                        }
                        FlipView secondView = (FlipView) this.view.findViewById(R.id.timer_second);
                        if (secondView != null) {
                            secondView.setHideSeparateLine(hideLine);
                        }
                        FlipView hourView = (FlipView) this.view.findViewById(R.id.timer_hour);
                        if (hourView != null) {
                            hourView.setHideSeparateLine(hideLine);
                        }
                        break;
                    }
                    case 4: {
                        // The value must be a non-null BatteryState; level is narrowed with an
                        // (int) cast before it reaches the meter, and the charging flag is applied
                        // after the level.
                        BatteryState status = (BatteryState) value;
                        BatteryMeterView batteryView = (BatteryMeterView) this.view.findViewById(R.id.battery_view);
                        if (batteryView != null) {
                            batteryView.setChargeLevel((int) status.level);
                            batteryView.setCharging(status.charging);
                        }
                        break;
                    }
                    case 5: {
                        // Tomato screen variant with only minute and second digits.
                        Boolean hideLine = (Boolean) value;
                        FlipView minuteView = (FlipView) this.view.findViewById(R.id.tomato_minute);
                        if (minuteView != null) {
                            minuteView.setHideSeparateLine(hideLine);
                        }
                        FlipView secondView = (FlipView) this.view.findViewById(R.id.tomato_second);
                        if (secondView != null) {
                            secondView.setHideSeparateLine(hideLine);
                        }
                        break;
                    }
                    // Every index outside 1 through 5, including 0, takes the same battery-level
                    // path as index 4.
                    default: {
                        BatteryState status = (BatteryState) value;
                        BatteryMeterView batteryView = (BatteryMeterView) this.view.findViewById(R.id.battery_view);
                        if (batteryView != null) {
                            batteryView.setChargeLevel((int) status.level);
                            batteryView.setCharging(status.charging);
                        }
                        break;
                    }
                }
                break;
            }
            default: {
                // Second group, reached for any kind other than 0, including negative values.
                switch (this.index) {
                    case 0: {
                        Boolean hide = (Boolean) value;
                        // The lookup is cast to FlipView but kept as a FrameLayout, since only
                        // animate() is needed here.
                        FrameLayout firstSecondView = (FlipView) this.view.findViewById(R.id.flip_second_1);
                        if (firstSecondView != null) {
                            ViewPropertyAnimator animator = firstSecondView.animate();
                            if (animator != null) {
                                // Both seconds digits get the same target alpha: the two ternaries
                                // are written in opposite order but both give 0 for true and 1 for
                                // false.
                                ViewPropertyAnimator alphaAnimator = animator.alpha(hide.booleanValue() ? 0.0F : 1.0F);
                                if (alphaAnimator != null) {
                                    alphaAnimator.start();
                                }
                            }
                        }
                        FrameLayout secondSecondView = (FlipView) this.view.findViewById(R.id.flip_second_2);
                        if (secondSecondView != null) {
                            ViewPropertyAnimator animator = secondSecondView.animate();
                            if (animator != null) {
                                ViewPropertyAnimator alphaAnimator = animator.alpha(!hide.booleanValue() ? 1.0F : 0.0F);
                                if (alphaAnimator != null) {
                                    alphaAnimator.start();
                                }
                            }
                        }
                        break;
                    }
                    case 1: {
                        // Same battery-level update as indexes 4 and above in the first group,
                        // with the same BatteryState requirement.
                        BatteryState status = (BatteryState) value;
                        BatteryMeterView batteryView = (BatteryMeterView) this.view.findViewById(R.id.battery_view);
                        if (batteryView != null) {
                            batteryView.setChargeLevel((int) status.level);
                            batteryView.setCharging(status.charging);
                        }
                        break;
                    }
                    case 2: {
                        Boolean hide = (Boolean) value;
                        // Only the date text is faded; it is cast to MyTextView and used as a
                        // plain TextView.
                        TextView dateView = (MyTextView) this.view.findViewById(R.id.tv_date);
                        if (dateView != null) {
                            ViewPropertyAnimator animator = dateView.animate();
                            if (animator != null) {
                                ViewPropertyAnimator alphaAnimator = animator.alpha(!hide.booleanValue() ? 1.0F : 0.0F);
                                if (alphaAnimator != null) {
                                    alphaAnimator.start();
                                }
                            }
                        }
                        break;
                    }
                    // Index 3 and every unlisted index fade the battery view exactly as index 1 of
                    // the first group does.
                    case 3:
                    default: {
                        Boolean hide = (Boolean) value;
                        View batteryView = this.view.findViewById(R.id.battery_view);
                        if (batteryView != null) {
                            ViewPropertyAnimator animator = batteryView.animate();
                            if (animator != null) {
                                ViewPropertyAnimator alphaAnimator = animator.alpha(!hide.booleanValue() ? 1.0F : 0.0F);
                                if (alphaAnimator != null) {
                                    alphaAnimator.start();
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

}
