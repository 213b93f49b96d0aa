/*
 * Supplies the light widget layout to BaseClockWidgetProvider and reports the provider's component
 * from a fixed class literal, which is safe to rely on because the class is final.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.widget;

import android.content.ComponentName;
import android.content.Context;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;

import unnamed.BaseClockWidgetProvider;

public final class ClockAppWidgetProviderLight extends BaseClockWidgetProvider {
    @Override
    public ComponentName getComponentName(Context context) {
        return new ComponentName(context, ClockAppWidgetProviderLight.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_desktop_widget_light;
    }
}
