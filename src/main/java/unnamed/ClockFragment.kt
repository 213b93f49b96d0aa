/*
 * Builds the flip clock screen and wires LiveData into it. The time comes from the activity-scoped
 * TimeViewModel and the settings from the activity's ClockSettingsViewModel, so both are shared
 * with the host activity. Every observer is bound to the view lifecycle and goes away with the
 * view. Each ViewUpdater gets its own pair of numbers, one pair per observed setting.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.FlipView
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.MyTextView

/**
 * The flip clock: the time from the ticker on hour, minute and seconds cards, with the date,
 * AM/PM and the battery, each shown or hidden as the settings say, in the chosen font.
 */
class ClockFragment : Fragment() {
    @JvmField var amPmView: MyTextView? = null

    /**
     * Throws if the fragment is not attached, or if its activity is not a ClockBaseActivity.
     */
    fun getSettingsViewModel(): ClockSettingsViewModel = (requireActivity() as ClockBaseActivity).getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_clock, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The radius setting is in dp: 8 dp at density 2.0 becomes 16 px on each of the four
        // cards.
        val cornerRadius = DimensUtils.toPixels(Prefs.getFlipCardCornerRadius()).toFloat()
        for (id in intArrayOf(R.id.flip_hour, R.id.flip_minute, R.id.flip_second_1, R.id.flip_second_2)) {
            view.findViewById<FlipView>(id).setBgRadius(cornerRadius)
        }
        val settings = getSettingsViewModel()
        // Scoping to the activity hands back the same TimeViewModel that the activity and its
        // other fragments get.
        ViewModelProvider(requireActivity()).get(TimeViewModel::class.java).timeLiveData
            .observe(viewLifecycleOwner, TimerViewUpdater(view, this))
        settings.hideLine.observe(viewLifecycleOwner, ViewUpdater(view, 2, 0))
        settings.hideSecond.observe(viewLifecycleOwner, ViewUpdater(view, 0, 1))
        settings.hideDate.observe(viewLifecycleOwner, ViewUpdater(view, 2, 1))
        settings.hideBattery.observe(viewLifecycleOwner, ViewUpdater(view, 1, 0))
        settings.batteryState.observe(viewLifecycleOwner, ViewUpdater(view, 1, 1))
        for (id in intArrayOf(R.id.tv_am, R.id.tv_pm, R.id.tv_date)) {
            // The label colour is read once here, when the view is built, not when the theme
            // changes.
            view.findViewById<MyTextView>(id).setTextColor(ThemeColors.labelColor(view.context))
        }
        // Each font change restyles only these three labels. The card text takes its font from
        // Prefs when FlipFactory creates it.
        settings.font.observe(viewLifecycleOwner) { font ->
            for (id in intArrayOf(R.id.tv_am, R.id.tv_pm, R.id.tv_date)) {
                view.findViewById<MyTextView>(id).setTextFont(ThemeAssets.fonts[font])
            }
        }
    }
}
