/*
 * Draws every widget of one provider from a single RemoteViews and keeps the widgets refreshing.
 * onEnabled and each onUpdate call scheduleWidgetUpdate, so each refresh books the next.
 * onDisabled cancels the pending broadcast to DateTimeWidgetUpdateReceiver with request code 9997.
 * AlarmManager.cancel only removes an alarm whose PendingIntent matches this request code and
 * intent.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.MainActivity
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.receiver.DateTimeWidgetUpdateReceiver
import unnamed.AndroidUtils.withImmutableFlag
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A home-screen clock: the time, the date unless hidden, the next alarm when shown, the divider
 * unless hidden; a tap opens the clock. Each variant gives its layout.
 */
abstract class BaseClockWidgetProvider : AppWidgetProvider() {
    abstract fun getComponentName(context: Context): ComponentName

    abstract fun getLayoutId(): Int

    override fun onEnabled(context: Context) {
        context.scheduleWidgetUpdate()
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val views = RemoteViews(context.packageName, getLayoutId())
        val calendar = Calendar.getInstance()
        // Seconds since midnight from the hour and minute alone, so the value is always a whole
        // minute: 14:05 gives 14*3600 + 5*60 = 50700.
        val seconds = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
        views.setTextViewText(R.id.widget_time, context.formatClockText(seconds, false, true))
        // Month abbreviation, two-digit day, four-digit year, then the weekday abbreviation, all
        // in the device's default locale.
        views.setTextViewText(R.id.widget_date, SimpleDateFormat("MMM dd, yyyy E", Locale.getDefault()).format(Date()))
        // PrefStore.get returns an untyped value, hence the cast; the default false means the date
        // shows until the setting is turned on.
        views.setViewVisibility(R.id.widget_date, visibleIf(!(PrefStore.get("hide_date", false) as Boolean)))
        views.setTextViewText(R.id.widget_alarm, context.getNextAlarmText())
        views.setViewVisibility(R.id.widget_alarm, visibleIf(PrefStore.get("show_alarm", true) as Boolean))
        views.setViewVisibility(R.id.widget_divider, visibleIf(!(PrefStore.get("hide_line", false) as Boolean)))
        val open = Intent(context, MainActivity::class.java)
        views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, open, withImmutableFlag(0)))
        // The same views go to every id in the batch, so all instances of this provider show
        // identical content.
        appWidgetManager.updateAppWidget(appWidgetIds, views)
        // Rescheduling after every redraw keeps the refresh chain going; without it the widget
        // would stop at the last drawn minute.
        context.scheduleWidgetUpdate()
    }

    override fun onDisabled(context: Context) {
        val intent = Intent(context, DateTimeWidgetUpdateReceiver::class.java)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(PendingIntent.getBroadcast(context, 9997, intent, withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)))
    }

    /**
     * GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
     */
    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}
