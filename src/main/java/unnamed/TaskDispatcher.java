/*
 * Runs one of two UI actions picked by the constructor used: a ReminderActivity target sets kind
 * 5, an AutoHideLayout target sets kind 7, and run casts the target back according to that kind.
 */
package unnamed;

import android.widget.ImageView;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.ReminderActivity;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.AutoHideLayout;

public final class TaskDispatcher implements Runnable {
    public final Object target;
    public final int kind;

    public TaskDispatcher(ReminderActivity target) {
        this.target = target;
        this.kind = 5;
    }

    public TaskDispatcher(AutoHideLayout target) {
        this.target = target;
        this.kind = 7;
    }

    @Override
    public final void run() {
        // Any kind other than 5 takes the default branch, so the AutoHideLayout constructor's 7
        // needs no case of its own.
        switch (this.kind) {
            case 5:
                ReminderActivity reminderActivity = (ReminderActivity) this.target;
                Checks.checkNotNullParameter(reminderActivity, "this$0");
                ((ImageView) reminderActivity.findCachedViewById(R.id.reminder_draggable_background)).animate().alpha(0.2f);
                break;
            default:
                AutoHideLayout.hideAllChildren((AutoHideLayout) this.target);
                break;
        }
    }
}
