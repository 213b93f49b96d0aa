package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.ReminderActivity;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.AutoHideLayout;

import java.util.ArrayList;
import java.util.Objects;

import p.d.q.widget.view.GiftSwitchView;

/**
 * One runnable per target type; the kind field selects the action in run. Kind values do not
 * follow constructor order.
 */
public final class TaskDispatcher implements Runnable {
    public final Object target;
    public final int kind;

    public TaskDispatcher(StateUpdater target) {
        this.target = target;
        this.kind = 0;
    }

    public TaskDispatcher(Toolbar target) {
        this.target = target;
        this.kind = 1;
    }

    public TaskDispatcher(PendingAction target) {
        this.target = target;
        this.kind = 2;
    }

    public TaskDispatcher(Activity target) {
        this.target = target;
        this.kind = 3;
    }

    public TaskDispatcher(DelayedCallback target) {
        this.target = target;
        this.kind = 6;
    }

    public TaskDispatcher(ReminderActivity target) {
        this.target = target;
        this.kind = 5;
    }

    public TaskDispatcher(GiftSwitchView target) {
        this.target = target;
        this.kind = 8;
    }

    public TaskDispatcher(AutoHideLayout target) {
        this.target = target;
        this.kind = 7;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                StateUpdater.update((StateUpdater) this.target);
                break;
            case 1:
                ((Toolbar) this.target).o();
                break;
            case 2:
                ((PendingAction) this.target).perform();
                break;
            // Recreates the activity unless it is finishing. From API 28 a plain recreate is used;
            // below that, a relaunch through ActivityRestarter is tried first.
            case 3:
                Activity activity = (Activity) this.target;
                int version = ActivityCompatHelper.version;
                if (!activity.isFinishing()) {
                    Class<?> activityThreadClass = ActivityRestarter.activityThreadClass;
                    boolean recreated = false;
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate();
                        recreated = true;
                    } else if (ActivityRestarter.needsRelaunchCall() && ActivityRestarter.requestRelaunchActivityMethod == null
                            || ActivityRestarter.performStopActivityLegacyMethod == null && ActivityRestarter.performStopActivityMethod == null) {
                        recreated = false;
                    } else {
                        try {
                            Object token = ActivityRestarter.tokenField.get(activity);
                            // Needs both the activity token and its main-thread object; if either
                            // is null, recreated stays false.
                            if (token != null) {
                                Object mainThread = ActivityRestarter.mainThreadField.get(activity);
                                if (mainThread != null) {
                                    Application application = activity.getApplication();
                                    // The callbacks are registered before the relaunch and removed
                                    // by a posted runnable afterwards, including when the relaunch
                                    // throws.
                                    ActivityRestarter.LifecycleCheckCallbacks callbacks = new ActivityRestarter.LifecycleCheckCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = ActivityRestarter.mainHandler;
                                    handler.post(new TokenCaptureRunnable(callbacks, token));
                                    try {
                                        if (ActivityRestarter.needsRelaunchCall()) {
                                            ActivityRestarter.requestRelaunchActivityMethod.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } catch (Throwable error) {
                                        ActivityRestarter.mainHandler.post(new CallbacksUnregisterRunnable(application, callbacks));
                                        throw error;
                                    }
                                    handler.post(new CallbacksUnregisterRunnable(application, callbacks));
                                    recreated = true;
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // Fall back to a plain recreate when the relaunch could not be done.
                    if (!recreated) {
                        activity.recreate();
                        break;
                    }
                }
                break;
            case 4:
                ((androidx.emoji2.text.f.b) this.target).c();
                break;
            case 5:
                ReminderActivity reminderActivity = (ReminderActivity) this.target;
                int requestCode = ReminderActivity.REQUEST_CODE;
                Intrinsics.g(reminderActivity, "this$0");
                ((ImageView) reminderActivity.findCachedViewById(R.id.reminder_draggable_background)).animate().alpha(0.2f);
                break;
            case 6:
                DelayedCallback callback = (DelayedCallback) this.target;
                Intrinsics.g(callback, "$callback");
                callback.execute();
                break;
            case 7:
                AutoHideLayout.hideAllChildren((AutoHideLayout) this.target);
                break;
            default:
                GiftSwitchView view = (GiftSwitchView) this.target;
                int viewCode = GiftSwitchView.REQUEST_CODE;
                Intrinsics.g(view, "this$0");
                ArrayList entities = view.mGiftEntities;
                Intrinsics.d(entities);
                // With no gift entries nothing is loaded.
                if (!entities.isEmpty()) {
                    int index = view.currentIndex;
                    GiftList giftList = view.mGiftEntities;
                    Intrinsics.d(giftList);
                    // Wraps the index back to 0 once it is past the end of the list.
                    if (index >= giftList.size()) {
                        view.currentIndex = 0;
                    }
                    ArrayList arrayList = view.mGiftEntities;
                    Intrinsics.d(arrayList);
                    Object entry = arrayList.get(view.currentIndex);
                    Intrinsics.f(entry, "mGiftEntities!![index]");
                    GiftEntity giftEntity = (GiftEntity) entry;
                    GiftImageLoader loader = GiftImageLoader.INSTANCE;
                    AdsManager adsManager = AdsManager.INSTANCE;
                    ArrayList currentEntities = view.mGiftEntities;
                    Intrinsics.d(currentEntities);
                    Objects.requireNonNull((GiftEntity) currentEntities.get(view.currentIndex));
                    GiftImageLoader.load("", Intrinsics.l(null, ""), new SoundPreferenceClickListener(view, giftEntity));
                }
                break;
        }
    }
}
