/*
 * Hosts the clock's settings screen: an activity that supplies the toolbar and options menu, and a
 * nested preference fragment that builds the list from XML and wires up each entry. The activity
 * adds the fragment only on first creation. Both the up arrow and the back key start MainActivity
 * and finish this activity instead of popping the back stack. The fragment listens to the
 * preferences file named by Prefs.prefsName and pushes changed values into the activity's
 * viewModel, sending a widget update for display toggles. The listener is registered in
 * onCreatePreferences and unregistered in onDestroy, so those two calls must stay paired.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs
import kotlinx.coroutines.launch
import mobi.upod.timedurationpicker.TimeDurationPickerDialogFragment
import mobi.upod.timedurationpicker.TimeDurationPickerPreference
import unnamed.ActionClickListener
import unnamed.AdsManager
import unnamed.Billing
import unnamed.BillingType
import unnamed.CallbackAdapter
import unnamed.ClockBaseActivity
import unnamed.DateHidePref
import unnamed.EventLoader
import unnamed.ExitDialogClickListener
import unnamed.FocusDurationChangeListener
import unnamed.FontPickerListener
import unnamed.HideBatteryPref
import unnamed.HideLinePreferenceListener
import unnamed.HideSecondPref
import unnamed.PrefStore
import unnamed.RotationOptions
import unnamed.SettingsItemClickListener
import unnamed.SoundPreferenceClickListener
import unnamed.ThemeOptions
import unnamed.sendWidgetUpdate

class SettingsActivity : ClockBaseActivity() {
    /**
     * Views are cached by resource id for the activity's lifetime; nothing here ever removes an
     * entry.
     */
    private val viewCache4: MutableMap<Int, View> = mutableMapOf()

    override fun findCachedView(resId: Int): View? {
        // A cache hit returns at once. On a miss the view is looked up through the AppCompat
        // delegate, and only non-null results are stored, so a missing id is looked up again on
        // every call.
        viewCache4[resId]?.let { return it }
        val found = delegate.findViewById<View>(resId) ?: return null
        viewCache4[resId] = found
        return found
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would drop that restored instance and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settings, SettingsFragment())
                .commit()
        }

        // Because the cast is nullable, a layout without this id passes null instead of throwing.
        setSupportActionBar(findCachedView(R.id.toolbar) as Toolbar?)
        supportActionBar?.setTitle(R.string.settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Prefs.setHasEnteredSecondLevelPages(true)
    }
    override fun refreshUi() {
        // Invalidating makes onCreateOptionsMenu run again, so the remove-ads item's visibility is
        // recomputed from the current ad-free state.
        invalidateOptionsMenu()
    }

    fun openMainActivity() {
        // Finishing right after starting MainActivity means leaving settings always goes through a
        // start of the main screen.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_settings, menu)
        menu?.findItem(R.id.removeAdsItem)?.isVisible = !AdsManager.isAdFree()
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openMainActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                openMainActivity()
                return true
            }

            item.itemId == R.id.removeAdsItem -> {
                // The purchase flow is launched in lifecycleScope, so it is tied to this
                // activity's lifecycle.
                lifecycleScope.launch {
                    val billingInstance = Billing.getInstance(this@SettingsActivity)
                    billingInstance.startPurchaseFlow(BillingType.ACTION_REMOVE_ADS.value) { success, error ->
                    }
                }
                return true
            }

            item.itemId == R.id.shutdownItem -> {
                val dialogBuilder = AlertDialog.Builder(this)
                dialogBuilder.setTitle(R.string.exit_flip_clock)
                // A null listener makes "no" simply dismiss the dialog; only "yes" reaches
                // ExitDialogClickListener.
                dialogBuilder.setNegativeButton(R.string.no, null)
                dialogBuilder.setPositiveButton(R.string.yes, ExitDialogClickListener(this))
                dialogBuilder.create().show()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_settings
    }

    fun isSecondLevelPage(): Boolean {
        // This always returns true.
        return true
    }

    class SettingsFragment : PreferenceFragmentCompat(),
        SharedPreferences.OnSharedPreferenceChangeListener {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Both observers use the fragment itself as lifecycle owner, so they stay active from
            // onCreate until onDestroy, across view recreation. The same listener classes are
            // reused in onCreatePreferences with other integer arguments as click listeners.
            val settingsActivity = activity as? SettingsActivity
            settingsActivity?.viewModel?.font?.observe(this, ActionClickListener(this, 0))
            val settingsActivity2 = activity as? SettingsActivity
            settingsActivity2?.viewModel?.sound?.observe(this, SettingsItemClickListener(this, 0))
        }

        override fun onDestroy() {
            super.onDestroy()
            // This unregisters the listener added in onCreatePreferences; without it the
            // preferences file would keep calling a destroyed fragment.
            preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // The view cache is emptied with the view, so no views from an old view hierarchy are
            // returned after recreation.
            viewCache.clear()
        }

        override fun onDisplayPreferenceDialog(preference: Preference) {
            // The duration picker is not a built-in dialog preference, so this fragment shows the
            // dialog itself. It passes the preference key under "key" and sets this fragment as
            // the target with REQUEST_CODE. Every other preference falls through to the default
            // handling.
            if (preference is TimeDurationPickerPreference) {
                val key: String? = preference.key
                val fragment = TimeDurationPickerDialogFragment()
                fragment.arguments = Bundle(1).apply {
                    putString("key", key)
                }
                fragment.setTargetFragment(this, REQUEST_CODE)
                fragment.show(parentFragmentManager, "TimeDurationPickerPreferenceDialogFragmentCompat")
            } else {
                super.onDisplayPreferenceDialog(preference)
            }
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            // Keys not listed here are ignored. show_battery and show_second are handled only by
            // their change listeners. For countdown_duration_ms, PrefStore.get defaults to
            // 120000L, which is 2 minutes, and a stored non-Long value would throw on the cast.
            when (key) {
                "theme_key" -> {
                    val activity = activity as? SettingsActivity ?: return
                    // The theme is written to the viewModel before the main screen is relaunched,
                    // so settings closes as soon as the theme changes.
                    activity.viewModel.clockStyle.value = Prefs.getThemeKey()
                    activity.openMainActivity()
                }
                "rotation" -> {
                    val activity = activity as? SettingsActivity ?: return
                    activity.viewModel?.rotation?.value = Prefs.getRotation()
                }
                "countdown_duration_ms" ->
                    (activity as? SettingsActivity)?.viewModel?.countdownDuration?.value =
                        PrefStore.get(key, 120000L) as Long
                "show_divider",
                "show_date",
                "is_24_hour",
                "show_alarm" -> {
                    // All four keys set amPmHidden from is24HourFormat, whichever one changed, and
                    // then broadcast a widget update. Without a context, for example when the
                    // fragment is detached, nothing happens.
                    val context = context?:return
                    (activity as? SettingsActivity)?.viewModel?.amPmHidden?.value = Prefs.is24HourFormat()
                    context.sendWidgetUpdate()
                }
            }
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // The file name must be set before inflating and before registering the listener, so
            // that preferences and listener both use Prefs' file.
            preferenceManager.sharedPreferencesName = Prefs.prefsName
            setPreferencesFromResource(R.xml.settings_preferences, rootKey)
            preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)

            val theme = findPreference<ListPreference>("theme_key")
            // The auto theme is offered only on API 28 (P) and above.
            ThemeOptions.themeLabelIds
                .filter { it != R.string.auto_theme || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P }
                .let { entries ->
                    theme?.entries = entries.map { getString(it) }.toTypedArray()
                    // Labels and values are mapped from the same filtered list, so they stay
                    // aligned by index.
                    theme?.entryValues = entries.map { ThemeOptions.themeNameById[it] }.toTypedArray()
                    // The current theme is selected from Prefs rather than from the XML default.
                    theme?.setValue(Prefs.getThemeKey())
                }

            val rotation = findPreference<ListPreference>("rotation")
            RotationOptions.labelIds.let { entries ->
                rotation?.entries = entries.map { getString(it) }.toTypedArray()
                rotation?.entryValues = entries.map { RotationOptions.nameById[it] }.toTypedArray()
                // The stored rotation is selected as the current entry.
                rotation?.setValue(Prefs.getRotation())
            }

            val showDivider = findPreference<SwitchPreferenceCompat>("show_divider")
            showDivider?.onPreferenceChangeListener = HideLinePreferenceListener.HIDE_LINE_CHANGE

            val showBattery = findPreference<SwitchPreferenceCompat>("show_battery")
            showBattery?.onPreferenceChangeListener = HideBatteryPref.instanceOne

            val font = findPreference<Preference>("font")
            font?.onPreferenceClickListener = FontPickerListener(this, font)

            val sound = findPreference<Preference>("sound")
            sound?.onPreferenceClickListener = SoundPreferenceClickListener(this, sound)

            val showDate = findPreference<SwitchPreferenceCompat>("show_date")
            showDate?.onPreferenceChangeListener = DateHidePref.instanceOne

            val showSecond = findPreference<SwitchPreferenceCompat>("show_second")
            showSecond?.onPreferenceChangeListener = HideSecondPref.instanceOne

            val focusDuration = findPreference<SeekBarPreference>("focus_duration_min")
            // Prefs holds milliseconds and integer division converts them to whole minutes:
            // 1500000 ms gives 25, and 90000 ms truncates to 1.
            focusDuration?.value = (Prefs.getFocusDuration() / (1000 * 60)).toInt()
            // The summary is set once here, so later updates depend on the change listener.
            focusDuration?.summary = "${focusDuration?.value} mins"
            focusDuration?.onPreferenceChangeListener =
                FocusDurationChangeListener(focusDuration, this)


            val breakDuration = findPreference<SeekBarPreference>("break_duration_min")
            // Break duration uses the same milliseconds-to-minutes conversion as focus duration.
            breakDuration?.value = (Prefs.getBreakDuration() / (1000 * 60)).toInt()
            breakDuration?.summary = "${breakDuration?.value} mins"
            breakDuration?.onPreferenceChangeListener = EventLoader(breakDuration, this)

            // These keys are read from string resources, so the keys in the XML must match those
            // strings.
            findPreference<Preference>(getString(R.string.share_with_friends))
                ?.onPreferenceClickListener =
                SettingsItemClickListener(this, 2)

            findPreference<Preference>(getString(R.string.app_rating))
                ?.onPreferenceClickListener =
                ActionClickListener(this, 2)

            findPreference<Preference>(getString(R.string.feedback))
                ?.onPreferenceClickListener =
                ActionClickListener(this, 1)

            findPreference<Preference>(getString(R.string.privacy_policy))
                ?.onPreferenceClickListener =
                SettingsItemClickListener(this, 1)

            findPreference<Preference>(getString(R.string.recommended_apps))?.run {
                // The entry is hidden when recommendedApps is null or empty.
                setVisible(!AdsManager.recommendedApps.isNullOrEmpty())
                onPreferenceClickListener =
                    CallbackAdapter<Any?>(this)
            }
        }

        companion object {
            /**
             * This request code goes to setTargetFragment for the duration picker dialog.
             */
            const val REQUEST_CODE = 0
        }
        /**
         * This cache is only ever cleared here, in onDestroyView.
         */
        private val viewCache: MutableMap<Int, View> = mutableMapOf()
    }
}
