/*
 * Extension helpers that connect the app's alarms, toasts and clock widgets to Android system
 * services. Alarms come from the shared AlarmStore. scheduleAlarm turns an alarm's minute of day
 * and its days value into a delay in seconds, and setAlarmTimer hands that delay to AlarmManager
 * as an alarm clock. alarmPendingIntent builds the per-alarm broadcast, and cancelAlarm must
 * rebuild the same one to cancel it. scheduleWidgetUpdate sets an exact alarm for the next minute
 * boundary, aimed at the widget update receiver, and sendWidgetUpdate broadcasts refresh requests
 * to both widget providers. Toasts from any thread are sent to the main looper through
 * showToastOnMain.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.Toast

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.MainActivity
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.receiver.AlarmReceiver
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.receiver.DateTimeWidgetUpdateReceiver
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.widget.ClockAppWidgetProviderDark
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.widget.ClockAppWidgetProviderLight

import unnamed.AndroidUtils.withImmutableFlag

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlin.math.pow

fun Context.showError(e: Exception, duration: Int = Toast.LENGTH_LONG) {
    // The exception's toString(), which holds its class name and message, is inserted into the
    // localized error template.
    val errorMessage = String.format(getString(R.string.an_error_occurred), e.toString())
    this.showToastOnMain(errorMessage, duration)
}

fun Context.cancelNotification(id: Int) {
    val notificationManager =
        this.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(id)
}

fun Context.showToast(message: String, duration: Int) {
    // An activity that is finishing or destroyed gets no toast, so nothing is shown over a closing
    // screen.
    if (this is Activity) {
        if (isFinishing || isDestroyed) {
            return
        }
        Toast.makeText(this, message, duration).show()
    } else {
        Toast.makeText(this, message, duration).show()
    }
}

fun Context.showToastFromResource(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    this.showToastOnMain(this.getString(resId), duration)
}

fun Context.showToastOnMain(message: String, duration: Int) {
    try {
        // Toasts must be created on the main thread, so a call from any other thread is posted to
        // a main-looper Handler as a ToastRunnable. Any exception is swallowed, so a failed toast
        // never reaches the caller.
        if (Looper.getMainLooper() === Looper.myLooper()) {
            this.showToast(message, duration)
        } else {
            val mainHandler =
                Handler(Looper.getMainLooper())
            val myRunnable = ToastRunnable(
                this,
                message,
                duration
            )
            mainHandler.post(myRunnable)
        }
    } catch (e: Exception) {
    }
}

fun Context.notifyAlarmSoon(minuteTo: Int) {
    this.showToastOnMain(
        String.format(
            getString(R.string.alarm_goes_off_in),
            formatDuration(this, minuteTo * 60)
        ), Toast.LENGTH_LONG
    )
}

/**
 * Splits a count of seconds into days, hours, minutes and seconds, and joins the non-zero parts
 * with commas. For example, 3725 gives 1 hour, 2 minutes and 5 seconds. Zero or negative input
 * leaves every part at zero or below, so the result falls back to the zero-minutes plural.
 */
fun formatDuration(context: Context, duration: Int): String {
    val remainingSeconds = duration
    val minutes = remainingSeconds % 3600 / 60
    val hours = remainingSeconds % 86400 / 3600
    val days = remainingSeconds / 86400
    val seconds = remainingSeconds % 60
    val builder = StringBuilder()
    if (days > 0) {
        builder.append(
            String.format(
                context.resources.getQuantityString(R.plurals.days, days, days)
            )
        ).append(", ")
    }
    if (hours > 0) {
        builder.append(
            String.format(
                context.resources.getQuantityString(
                    R.plurals.hours,
                    hours,
                    hours
                )
            )
        ).append(
            ", "
        )
    }
    if (minutes > 0) {
        builder.append(
            String.format(
                context.resources.getQuantityString(
                    R.plurals.minutes,
                    minutes,
                    minutes
                )
            )
        ).append(
            ", "
        )
    }
    if (seconds > 0) {
        builder.append(
            String.format(
                context.resources.getQuantityString(
                    R.plurals.seconds,
                    seconds,
                    seconds
                )
            )
        )
    }
    var str = builder.toString()
    // A trailing ", " would otherwise remain when seconds is zero. For example, "1 hour, " becomes
    // "1 hour," after trim(), and then "1 hour" after trim(',').
    str = str.trim().trim(',')
    if (str.isEmpty()) {
        str =
            String.format(context.resources.getQuantityString(R.plurals.minutes, 0, 0))
    }
    return str
}

fun Context.getAlarmStore(): AlarmStore {
    val context = this.applicationContext
    // The store is created once, from the application context, so the shared instance never holds
    // on to an activity.
    if (AlarmStore.instance == null) {
        AlarmStore.instance = AlarmStore(context)
    }
    return AlarmStore.instance!!
}

fun Context.createAlarm(minutes: Int, dayOfWeek: Int): AlertSettings {
    // New alarms start with the system's default alarm ringtone, both its title and its URI.
    val defaultRingtone = this.getDefaultRingtone(RingtoneManager.TYPE_ALARM)
    return AlertSettings(
        0, minutes, dayOfWeek, false, false, defaultRingtone.title, defaultRingtone.uri, "", true
    )
}

fun Context.getDefaultRingtone(type: Int): RingtoneInfo {
    // The localized "alarm" string stays as the title if the ringtone cannot be loaded, has no
    // title, or throws.
    var ringtoneTitle = this.getString(R.string.alarm)
    try {
        val ringtone: Ringtone? = RingtoneManager.getRingtone(
            this,
            RingtoneManager.getDefaultUri(type)
        )
        if (ringtone != null) {
            val title = ringtone.getTitle(this)
            if (title != null) {
                ringtoneTitle = title
            }
        }
    } catch (ex: Exception) {
    }
    // The default URI is read outside the try, so a failure here reaches the caller.
    val path: String = RingtoneManager.getDefaultUri(type).toString()
    return RingtoneInfo(0, ringtoneTitle, path)
}

fun Context.getNextAlarmText(): String {
    var weekday: String? = ""
    val am = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val alarmTime: Long? = am.getNextAlarmClock()?.triggerTime
    // An empty string means no alarm clock is currently set with the system.
    if (alarmTime == null) {
        return ""
    }
    val alarm: Long = alarmTime
    val alarmCalendar = Calendar.getInstance()
    val isDST: Boolean = TimeZone.getDefault().inDaylightTime(Date(alarmTime))
    // The offset includes DST savings only if DST is in effect then. Adding it to the UTC millis
    // yields local wall-clock seconds, and formatClockText keeps only the time of day through %
    // 24.
    var offset: Int = alarmCalendar.timeZone.rawOffset
    if (isDST) {
        offset += TimeZone.getDefault().dstSavings
    }
    alarmCalendar.timeInMillis = alarm
    // Index of the weekday with Monday as 0
    val dayOfWeek = (alarmCalendar[Calendar.DAY_OF_WEEK] + 5) % 7
    val days = this.resources.getStringArray(R.array.week_days_short)
    weekday = days[dayOfWeek]
    val time = this.formatClockText(((alarm + offset) / 1000).toInt(), false, false)
    return "$weekday $time"
}

fun Context.formatClockText(
    seconds: Int,
    includeSeconds: Boolean,
    smallDayText: Boolean
): SpannableString {
    var formatted: SpannableString
    val is24 = Prefs.is24HourFormat()
    // Only the time of day is kept from the seconds count. For example, 49500 s gives hour 13,
    // minute 45 and second 0.
    val hour = seconds / 3600 % 24
    val minute = seconds / 60 % 60
    val second = seconds % 60
    // The 12-hour display maps hour 0 to 12 and hour 13 to 1. Any hour from 12 on takes the p.m.
    // text.
    val sHour = if (hour == 0 || hour == 12) 12 else hour % 12
    val dayText =
        if (hour >= 12) getString(R.string.p_m) else getString(R.string.a_m)
    if (!is24) {
        formatted = SpannableString(
            if (includeSeconds) {
                formatTimeParts(true, false, sHour, minute, second) + " " + dayText
            } else {
                formatTimeParts(false, false, sHour, minute, second) + " " + dayText
            }
        )
        val s = if (smallDayText) 0.4f else 1f
        val sp = RelativeSizeSpan(s)
        // Scales the last five characters of the text
        formatted.setSpan(
            sp,
            formatted.length - 5,
            formatted.length,
            0
        )
    } else {
        formatted = SpannableString(
            if (includeSeconds) {
                formatTimeParts(true, is24, hour, minute, second)
            } else {
                formatTimeParts(false, is24, hour, minute, second)
            }
        )
    }
    return formatted
}

fun formatTimeParts(
    includeSeconds: Boolean,
    is24Hour: Boolean,
    hour: Int,
    minute: Int,
    second: Int
): String {
    // Only the 24-hour format pads the hour to two digits, giving "09:05" there but "9:05" in
    // 12-hour form.
    var format = (if (is24Hour) "%02d" else "%01d") + ":%02d"
    return if (includeSeconds) {
        String.format("$format:%02d", hour, minute, second)
    } else {
        String.format(format, hour, minute)
    }
}

@SuppressLint("NewApi")
fun Context.scheduleWidgetUpdate() {
    val idsD =
        AppWidgetManager.getInstance(this.applicationContext)?.getAppWidgetIds(
            ComponentName(
                this.applicationContext,
                ClockAppWidgetProviderDark::class.java
            )
        )
    val idsL =
        AppWidgetManager.getInstance(this.applicationContext)?.getAppWidgetIds(
            ComponentName(
                this.applicationContext,
                ClockAppWidgetProviderLight::class.java
            )
        )
    // An update is scheduled when either lookup fails (null) or finds at least one widget.
    if (idsD == null || !idsD.isEmpty() || idsL == null || !idsL.isEmpty()) {
        val nextUpdateIntent = Intent(this, DateTimeWidgetUpdateReceiver::class.java)
        // Request code 9997 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, so each call
        // replaces the pending update instead of adding another.
        val updatePi = PendingIntent.getBroadcast(
            this,
            9997,
            nextUpdateIntent,
            withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        // Start of the next minute
        val nextMinute =
            now + 60000L - calendar.get(Calendar.MILLISECOND) - calendar
                .get(Calendar.SECOND) * 1000
        // The RTC type does not wake the device. On API 23 and later the allow-while-idle variant
        // still lets the update fire in Doze.
        if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC, nextMinute, updatePi
            )
        } else {
            alarmManager.setExact(AlarmManager.RTC, nextMinute, updatePi)
        }
    }
}

fun Context.sendWidgetUpdate() {
    val idsD =
        AppWidgetManager.getInstance(this.applicationContext)?.getAppWidgetIds(
            ComponentName(
                this.applicationContext,
                ClockAppWidgetProviderDark::class.java
            )
        )
    val idsL =
        AppWidgetManager.getInstance(this.applicationContext)?.getAppWidgetIds(
            ComponentName(
                this.applicationContext,
                ClockAppWidgetProviderLight::class.java
            )
        )
    if (idsD == null || !idsD.isEmpty() || idsL == null || !idsL.isEmpty()) {
        // A null id lookup still sends a broadcast to that provider, with an empty id array.
        val widgetArrayD: IntArray = idsD ?: intArrayOf()
        val updateIntentD = Intent(
            this.applicationContext, ClockAppWidgetProviderDark::class.java
        )
        updateIntentD.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        updateIntentD.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetArrayD)
        this.sendBroadcast(updateIntentD)

        val widgetArrayL: IntArray = idsL ?: intArrayOf()
        val updateIntentL = Intent(
            this.applicationContext, ClockAppWidgetProviderLight::class.java
        )
        updateIntentL.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        updateIntentL.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetArrayL)
        this.sendBroadcast(updateIntentL)
    }
}

fun Context.scheduleAlarm(alarm: AlertSettings, showToast: Boolean) {
    val cal = Calendar.getInstance()
    cal.setFirstDayOfWeek(Calendar.MONDAY)
    val minutesOfDay = BuildUtils.getCurrentMinuteOfDay()
    // days == -1: later today, days == -2: tomorrow, otherwise a bit mask of weekdays (Monday = bit 0)
    if (alarm.days == -1) {
        val offset = alarm.timeInMinutes - minutesOfDay
        // The current second is subtracted so the alarm fires on the minute boundary. For example,
        // an alarm at 07:30 (450) set at 07:10:20 (430) gives 20 × 60 − 20 = 1180 s.
        this.setAlarmTimer(alarm, offset * 60 - cal.get(Calendar.SECOND))
        if (showToast) {
            notifyAlarmSoon(offset)
        }
    } else if (alarm.days == -2) {
        val offset = alarm.timeInMinutes - minutesOfDay + 60 * 24
        this.setAlarmTimer(alarm, offset * 60 - cal.get(Calendar.SECOND))
        if (showToast) {
            notifyAlarmSoon(offset)
        }
    } else {
        // Eight passes cover today plus the next seven days, so a weekday whose time has already
        // passed today is found again one week later. If no bit is set, nothing is scheduled.
        for (i in 0..7) {
            val day: Int =
                (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7
            // Turns the Monday-based weekday index into its bit in the days mask. Wednesday, for
            // example, is index 2 and therefore bit value 4.
            val currentDay = 2.0.pow(day.toDouble()).toInt()
            // Today only counts if the alarm minute is still strictly ahead. An alarm set for the
            // current minute is pushed to its next matching day.
            if ((alarm.days and currentDay) != 0 && (alarm.timeInMinutes > minutesOfDay || i > 0)) {
                // The minute difference may be negative on later days. For example, an alarm at
                // 06:00 set at 22:00 with i = 1 gives 1440 + (360 − 1320) = 480 minutes.
                val totalOffset = i * 60 * 24 + (alarm.timeInMinutes - minutesOfDay)
                this.setAlarmTimer(alarm, totalOffset * 60 - cal.get(Calendar.SECOND))
                if (showToast) {
                    notifyAlarmSoon(totalOffset)
                }
                break
            }
            cal.add(Calendar.DATE, 1)
        }
    }
}

/**
 * Runs through every enabled alarm and schedules each one without toasts.
 */
fun Context.rescheduleEnabledAlarms() {
    val store = this.getAlarmStore()
    val alarms: MutableList<AlertSettings> = store.getAlarms()
    val enabledAlarms: MutableList<AlertSettings> = ArrayList()
    for (alarm in alarms) {
        if (alarm.isEnabled) {
            enabledAlarms.add(alarm)
        }
    }
    val iterator: Iterator<AlertSettings> = enabledAlarms.iterator()
    while (true) {
        var alarm: AlertSettings
        // One-off alarms whose time has already passed today are skipped
        do {
            if (!iterator.hasNext()) {
                return
            }
            alarm = iterator.next()
        } while (alarm.days == -1 && alarm.timeInMinutes <= BuildUtils.getCurrentMinuteOfDay())
        this.scheduleAlarm(alarm, false)
    }
}

fun Context.setAlarmTimer(alarm: AlertSettings, seconds: Int) {
    val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // Long arithmetic, so long snoozes do not overflow.
    val millis = System.currentTimeMillis() + seconds * 1000L
    var intent = this.packageManager
        .getLaunchIntentForPackage("flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock")
    if (intent == null) {
        intent = Intent(this, MainActivity::class.java)
    }
    // Request code 9996 is shared by every alarm. The info intent only opens the app from the
    // system's alarm display, and each call updates it in place.
    val pendingFlags = withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
    val infoIntent = PendingIntent.getActivity(this, 9996, intent, pendingFlags)
    val info = AlarmManager.AlarmClockInfo(millis, infoIntent)
    val operation = this.alarmPendingIntent(alarm)
    // setAlarmClock replaces any earlier alarm that has an equal operation PendingIntent.
    // Rescheduling the same alarm id therefore moves it instead of duplicating it.
    alarmManager.setAlarmClock(info, operation)
}

fun Context.alarmPendingIntent(alarm: AlertSettings): PendingIntent {
    val intent = Intent(this, AlarmReceiver::class.java)
    intent.putExtra("alarm_id", alarm.id)
    val pendingFlags = withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
    // The alarm id is used as the request code, so each alarm gets its own PendingIntent. Extras
    // are not part of PendingIntent equality, so the id must also be the request code for alarms
    // to stay apart.
    return PendingIntent.getBroadcast(this, alarm.id, intent, pendingFlags)
}

fun Context.cancelAlarm(alarm: AlertSettings) {
    val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // Cancelling works because a PendingIntent equal to the scheduled one is rebuilt here, with
    // the same receiver and the same request code.
    alarmManager.cancel(this.alarmPendingIntent(alarm))
}
