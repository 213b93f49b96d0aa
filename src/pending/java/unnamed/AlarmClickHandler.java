package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs;

import java.util.Objects;

public final class AlarmClickHandler implements View.OnClickListener {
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
            BaseDialog alertDialog = (androidx.appcompat.app.d) this.target;
            Checks.checkParameter(dialog, "");
            Checks.checkParameter(alertDialog, "$this_apply");
            Objects.requireNonNull(Prefs.instance);
            Object warningShown = PrefStore.get("was_alarm_warning_shown", Boolean.FALSE);
            Checks.checkExpression(warningShown, "a(WAS_ALARM_WARNING_SHOWN, false)");
            if (!(Boolean) warningShown) {
                new ConfirmationDialog(dialog.activity, null, R.string.alarm_warning, R.string.ok, 0, new AlarmWarningCallback(clicked), 2);
            } else {
                Alarm alarm = dialog.alarm;
                if (alarm.days <= 0) {
                    alarm.days = alarm.timeInMinutes > BuildUtils.currentMinuteOfDay() ? -1 : -2;
                }
                Alarm labelled = dialog.alarm;
                EditText labelView = (EditText) dialog.layout.findViewById(R.id.edit_alarm_label);
                Checks.checkExpression(labelView, "view.edit_alarm_label");
                String label = EditTextExt.getValue(labelView);
                Objects.requireNonNull(labelled);
                Checks.checkParameter(label, "<set-?>");
                labelled.label = label;
                Alarm saved = dialog.alarm;
                saved.isEnabled = true;
                int id = saved.id;
                if (id == 0) {
                    AlarmsDb alarmsDb = AlarmUtilsKt.getDbHelper(dialog.activity);
                    SQLiteDatabase database = alarmsDb.database;
                    Checks.checkExpression(database, "fun insertAlarm(alarm: A\u2026ll, values).toInt()\n    }");
                    id = alarmsDb.insertAlarm(dialog.alarm, database);
                    if (id == -1) {
                        AlarmUtilsKt.toast(dialog.activity, R.string.unknown_error_occurred, 0, 2);
                    }
                } else if (!AlarmUtilsKt.getDbHelper(dialog.activity).updateAlarm(dialog.alarm)) {
                    AlarmUtilsKt.toast(dialog.activity, R.string.unknown_error_occurred, 0, 2);
                }
                PrefStore.put("alarm_last_config", new NumberValidator().toJson(dialog.alarm));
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
            new TimePickerDialog(context, R.style.MyDialogTheme_Dark, onTimeSetListener, minutes / 60, minutes % 60, Prefs.is24HourFormat()).show();
        }
    }

    public AlarmClickHandler(EditAlarmDialog dialog, androidx.appcompat.app.d alertDialog) {
        this.kind = 1;
        this.editor = dialog;
        this.target = alertDialog;
    }
}
