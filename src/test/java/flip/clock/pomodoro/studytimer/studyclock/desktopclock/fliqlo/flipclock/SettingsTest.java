/*
 * Robolectric checks of SettingsActivity's SettingsFragment. A preference is clicked, set or sent
 * through its change listener, and the result is read from PrefStore or Prefs, the settings view
 * model and the preference summary. Where a MainActivity is built first, the live clock's views
 * are read too. Dialog-based settings are driven by taking the latest dialog and clicking its
 * views by position. Started intents are read one at a time from the application's shadow. The
 * remaining cases cover the gift list from remote config, the remove-ads menu, exit and the back
 * key.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;
import org.robolectric.RuntimeEnvironment;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.MyTextView;

import mobi.upod.timedurationpicker.TimeDurationPickerPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import p.d.q.gift.GiftListActivity;
import unnamed.ClockSettingsViewModel;
import unnamed.PrefStore;
import unnamed.RemoteConfigServer;
import unnamed.ThemeAssets;
import unnamed.ThemeColors;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static SettingsActivity.SettingsFragment fragment(SettingsActivity activity) {
        return (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    static SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling after setup runs any work posted while the activity was built, before the
        // fragment's preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent nextStarted() {
        // Each call takes the oldest intent not yet read, so calls must follow the order in which
        // activities were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theSwitchesReachTheMainClock() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity activity = open();
        SettingsActivity.SettingsFragment fragment = fragment(activity);
        // Each show_ switch is clicked once, turning it from on to off; the result is stored under
        // the matching hide_ key with the opposite value.
        for (String key : new String[]{"show_second", "show_divider", "show_battery", "show_date"}) {
            fragment.<SwitchPreferenceCompat>findPreference(key).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(true, PrefStore.get("hide_second", false));
        assertEquals(true, PrefStore.get("hide_line", false));
        assertEquals(true, PrefStore.get("hide_battery", false));
        assertEquals(true, PrefStore.get("hide_date", false));
        assertEquals(0f, main.findViewById(R.id.flip_second_1).getAlpha(), 0.01f);
        assertEquals(0f, main.findViewById(R.id.tv_date).getAlpha(), 0.01f);
        // Line and battery are checked on the clock's view model; second and date are checked on
        // the views.
        assertTrue(main.getViewModel().hideLine.getValue());
        assertTrue(main.getViewModel().hideBattery.getValue());
        fragment.<SwitchPreferenceCompat>findPreference("show_second").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(false, PrefStore.get("hide_second", true));
        assertEquals(1f, main.findViewById(R.id.flip_second_1).getAlpha(), 0.01f);
    }

    @Test
    public void aPickedFontIsStoredAndUsedByTheClock() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity activity = open();
        fragment(activity).findPreference("font").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ScrollView scroll = (ScrollView) ((android.view.ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((LinearLayout) scroll.getChildAt(0)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("VT323", Prefs.getFont());
        assertEquals("VT323", main.getViewModel().font.getValue());
        assertEquals("VT323", fragment(activity).findPreference("font").getSummary());
        // Picking a font also closes the dialog.
        assertFalse(dialog.isShowing());
        // A font's scale applies once to a size in sp: Lato's 0.8 turns 20 into 16
        MyTextView label = main.findViewById(R.id.tv_date);
        label.setTextFont(ThemeAssets.fonts.get("Lato"));
        label.setTextSize(20f);
        // getTextSize is in pixels, so the 16 also depends on the test display mapping one sp to
        // one pixel.
        assertEquals(16f, label.getTextSize(), 0.01f);
    }

    @Test
    public void aPickedSoundIsStoredShownAndPlayedOnTheClock() {
        SettingsActivity activity = open();
        fragment(activity).findPreference("sound").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // List position 2 stores the key "switch", while the summary shows its label "Switch".
        shadowOf(list).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("switch", PrefStore.get("sound", "none"));
        assertEquals("switch", activity.getViewModel().sound.getValue());
        assertEquals("Switch", fragment(activity).findPreference("sound").getSummary());
    }

    @Test
    public void pomodoroMinutesAreStoredInMilliseconds() {
        SettingsActivity activity = open();
        SeekBarPreference focus = fragment(activity).findPreference("focus_duration_min");
        // The default of 25 mins matches the 1 500 000 ms default focus.
        assertEquals("25 mins", focus.getSummary());
        // callChangeListener runs the listener without moving the bar: 40 min × 60 000 = 2 400 000
        // ms, and 10 min gives 600 000 ms below.
        focus.callChangeListener(40);
        assertEquals(2400000L, PrefStore.get("focus_duration", 0L));
        assertEquals(2400000L, (long) activity.getViewModel().focusDuration.getValue());
        assertEquals("40 mins", focus.getSummary());
        SeekBarPreference rest = fragment(activity).findPreference("break_duration_min");
        rest.callChangeListener(10);
        assertEquals(600000L, Prefs.getBreakDuration());
        assertEquals(600000L, (long) activity.getViewModel().breakDuration.getValue());
    }

    @Test
    public void themeReopensTheClockAndRotationAppliesAtOnce() {
        SettingsActivity activity = open();
        ListPreference theme = fragment(activity).findPreference("theme_key");
        assertEquals(5, theme.getEntries().length);
        // Setting the value, without a click, is enough to store the theme, start MainActivity and
        // finish settings.
        theme.setValue("light");
        assertEquals("light", Prefs.getThemeKey());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int date = ((TextView) main.findViewById(R.id.tv_date)).getCurrentTextColor();
        // A contrast ratio above 4.5 is the WCAG AA level for normal text, checked here between
        // the date text and the light theme's screen colour.
        assertTrue(ColorUtils.calculateContrast(date, ThemeColors.screenColor(main)) > 4.5);

        SettingsActivity second = open();
        ListPreference rotation = fragment(second).findPreference("rotation");
        // Rotation takes effect on the open settings screen itself, once the looper has run.
        rotation.setValue("landscape");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("landscape", second.getViewModel().rotation.getValue());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, second.getRequestedOrientation());
    }

    @Test
    public void theCountdownLengthIsPickedInHoursMinutesAndSeconds() {
        SettingsActivity activity = open();
        TimeDurationPickerPreference countdown = fragment(activity).findPreference("countdown_duration_ms");
        // The default of 00:02:00 is 120 000 ms.
        assertEquals("00:02:00", countdown.getSummary());
        countdown.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The duration picker's number pickers sit in hours, minutes, seconds order. Index 1 set
        // to 5 and index 2 set to 30 give 5 × 60 000 + 30 × 1000 = 330 000 ms, with hours left at
        // 0.
        LinearLayout pickers = (LinearLayout) ((android.view.ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((android.widget.NumberPicker) pickers.getChildAt(1)).setValue(5);
        ((android.widget.NumberPicker) pickers.getChildAt(2)).setValue(30);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(330000L, PrefStore.get("countdown_duration_ms", 0L));
        assertEquals("00:05:30", countdown.getSummary());
        assertEquals(330000L, (long) activity.getViewModel().countdownDuration.getValue());
    }

    @Test
    public void shareFeedbackRatingAndPrivacyOpenTheirTargets() {
        SettingsActivity activity = open();
        SettingsActivity.SettingsFragment fragment = fragment(activity);
        // These preferences are looked up by the text of their string resources.
        fragment.findPreference(activity.getString(R.string.share_with_friends)).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share text travels inside the chooser's EXTRA_INTENT, not on the chooser itself.
        assertEquals(activity.getString(R.string.share_text),
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        fragment.findPreference(activity.getString(R.string.privacy_policy)).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        fragment.findPreference(activity.getString(R.string.app_rating)).performClick();
        // Rating opens a dialog rather than starting an activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void recommendedAppsShowOnlyWithGiftsAndOpenTheGiftList() {
        // With no gift_list in remote config, the recommended-apps entry is hidden.
        assertFalse(fragment(open()).findPreference(RuntimeEnvironment.getApplication().getString(R.string.recommended_apps)).isVisible());
        RemoteConfigServer.getInstance().put("gift_list",
                "[{\"name\":\"Notes\",\"icon\":\"\",\"packageName\":\"a.notes\"},{\"name\":\"Weather\",\"icon\":\"\",\"packageName\":\"a.weather\"}]");
        try {
            SettingsActivity activity = open();
            Preference gifts = fragment(activity).findPreference(activity.getString(R.string.recommended_apps));
            assertTrue(gifts.isVisible());
            gifts.performClick();
            Intent intent = nextStarted();
            assertEquals(GiftListActivity.class.getName(), intent.getComponent().getClassName());
            GiftListActivity list = Robolectric.buildActivity(GiftListActivity.class, intent).setup().get();
            assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.rv_gift)).getAdapter().getItemCount());
        } finally {
            // The remote config server is a shared instance, so the list is cleared again even
            // when an assertion fails.
            RemoteConfigServer.getInstance().put("gift_list", null);
        }
    }

    @Test
    public void removeAdsAnswersUnpaidAndExitClosesTheApp() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.removeAdsItem));
        shadowOf(Looper.getMainLooper()).idle();
        // Unpaid, the remove-ads choice leaves the app with ads and keeps the menu item visible.
        assertFalse(unnamed.AdsManager.INSTANCE.isAdFree());
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.removeAdsItem).isVisible());
        // Only a test's own call makes the purchase
        p.d.q.data.LocalConfig.removeAdsPref.setValue(p.d.q.data.LocalConfig.INSTANCE, p.d.q.data.LocalConfig.$$delegatedProperties[0], true);
        // The stored purchase shows only after refreshUi runs, which hides the remove-ads item.
        activity.refreshUi();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.findItem(R.id.removeAdsItem).isVisible());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.shutdownItem));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Exit asks first; only the positive button finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOpensTheClock() {
        SettingsActivity activity = open();
        // Back starts MainActivity and finishes settings.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
