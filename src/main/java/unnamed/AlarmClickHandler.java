/*
 * Handles clicks in the alarm edit dialog in one of two modes, fixed by which constructor built
 * the handler. In mode 0 it opens a TimePickerDialog that starts at the alarm's stored minute of
 * day and reports back through the editor's timeSetListener. In mode 1 it saves the alarm. On a
 * first save it only shows a one-time warning dialog. After that, it fills in the alarm's days,
 * label and enabled flag, inserts or updates the row in the AlarmStore, stores the alarm as JSON
 * under "alarm_last_config", calls the editor's callback with the id and dismisses the dialog.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs;

import java.util.Objects;

public final class AlarmClickHandler implements View.OnClickListener {
    /**
     * 0 means open the time picker and 1 means save. The cast of target in onClick depends on it:
     * a View in mode 0 and an AlertDialog in mode 1.
     */
    public final int kind;
    public final Object target;
    public final EditAlarmDialog editor;

    public AlarmClickHandler(View anchor, EditAlarmDialog dialog) {
        this.kind = 0;
        this.editor = dialog;
        this.target = anchor;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            View clicked = view;
            EditAlarmDialog dialog = this.editor;
            AlertDialog alertDialog = (AlertDialog) this.target;
            Checks.checkParameter(dialog, "");
            Checks.checkParameter(alertDialog, "$this_apply");
            Objects.requireNonNull(Prefs.INSTANCE);
            Object warningShown = PrefStore.get("was_alarm_warning_shown", Boolean.FALSE);
            Checks.checkExpression(warningShown, "a(WAS_ALARM_WARNING_SHOWN, false)");
            // When the flag is still false, this click only shows the warning dialog and hands it
            // the clicked view; nothing is saved.
            if (!(Boolean) warningShown) {
                new ConfirmationDialog(dialog.activity, "", R.string.alarm_warning, R.string.ok, 0, new AlarmWarningCallback(clicked));
            } else {
                AlertSettings alarm = dialog.alarm;
                // A days value that is not positive is replaced by -1 if the alarm minute is still
                // ahead of the current minute, and by -2 otherwise. For example, timeInMinutes 480
                // at current minute 600 gives -2.
                if (alarm.days <= 0) {
                    alarm.days = alarm.timeInMinutes > BuildUtils.getCurrentMinuteOfDay() ? -1 : -2;
                }
                AlertSettings labelled = dialog.alarm;
                EditText labelView = (EditText) dialog.layout.findViewById(R.id.edit_alarm_label);
                Checks.checkExpression(labelView, "view.edit_alarm_label");
                String label = EditTextExt.getValue(labelView);
                Objects.requireNonNull(labelled);
                Checks.checkParameter(label, "<set-?>");
                labelled.label = label;
                AlertSettings saved = dialog.alarm;
                saved.isEnabled = true;
                int id = saved.id;
                // An id of 0 marks an alarm that has no row yet, so it is inserted and the new id
                // is used from here on. If the insert returns -1, an error toast is shown and the
                // steps below still run with id -1.
                if (id == 0) {
                    AlarmStore alarmsDb = AlarmUtilsKt.getAlarmStore(dialog.activity);
                    SQLiteDatabase database = alarmsDb.database;
                    Checks.checkExpression(database, "fun insertAlarm(alarm: A\u2026ll, values).toInt()\n    }");
                    id = alarmsDb.insertAlarm(dialog.alarm, database);
                    if (id == -1) {
                        AlarmUtilsKt.showToastFromResource(dialog.activity, R.string.unknown_error_occurred, 0);
                    }
                } else if (!AlarmUtilsKt.getAlarmStore(dialog.activity).updateAlarm(dialog.alarm)) {
                    AlarmUtilsKt.showToastFromResource(dialog.activity, R.string.unknown_error_occurred, 0);
                }
                // This is written after both the insert and the update paths, whatever their
                // result.
                PrefStore.put("alarm_last_config", new Gson().toJson(dialog.alarm));
                dialog.callback.onSaved(id);
                alertDialog.dismiss();
            }
        } else {
            View anchor = (View) this.target;
            EditAlarmDialog dialog = this.editor;
            Checks.checkParameter(dialog, "");
            Context context = anchor.getContext();
            Checks.checkExpression(anchor.getContext(), "context");
            TimePickerDialog.OnTimeSetListener onTimeSetListener = dialog.timeSetListener;
            int minutes = dialog.alarm.timeInMinutes;
            // The stored minute of day is split into hour and minute, so 450 opens the picker at 7
            // and 30.
            new TimePickerDialog(context, R.style.MyDialogTheme_Dark, onTimeSetListener, minutes / 60, minutes % 60, Prefs.is24HourFormat()).show();
        }
    }

    public AlarmClickHandler(EditAlarmDialog dialog, AlertDialog alertDialog) {
        this.kind = 1;
        this.editor = dialog;
        this.target = alertDialog;
    }
}
