/*
 * Supplies the dark widget layout to BaseClockWidgetProvider and reports the provider's component
 * from getClass(), so a subclass would report its own class rather than this one.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.widget;

import android.content.ComponentName;
import android.content.Context;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;

import unnamed.BaseClockWidgetProvider;

public class ClockAppWidgetProviderDark extends BaseClockWidgetProvider {
    @Override
    public ComponentName getComponentName(Context context) {
        return new ComponentName(context, getClass());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_desktop_widget_dark;
    }
}
