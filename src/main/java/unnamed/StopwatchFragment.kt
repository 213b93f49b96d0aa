/*
 * Drives a flip-card screen from a TimerViewModel shared with the activity and from the activity's
 * clock settings. Each new view gets two notification players, a recomputed stamp when the state
 * is 1, and state, stamp and display-setting observers tied to the view's lifecycle. A one-second
 * background loop re-posts the stamp so TickObserver gets a steady tick. The countdown length from
 * settings reaches TickObserver in seconds through a shared holder.
 */
package unnamed

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.FlipView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class StopwatchFragment : Fragment() {
    /**
     * The view model is scoped to the activity, so state, stamp and startTime outlive this
     * fragment's view.
     */
    val timerViewModel: TimerViewModel by lazy(initializer = { ViewModelProvider(this.requireActivity()).get(TimerViewModel::class.java) })
    val mainViewModel: ClockSettingsViewModel by lazy(initializer = { (this.requireActivity() as ClockBaseActivity).getViewModel() })
    var startPlayer: MediaPlayer? = null
    var endPlayer: MediaPlayer? = null

    var tickJob: Job? = null

    fun startTicking(){
        // Cancelling the old job first keeps a second call from running two loops that post twice
        // a second.
        tickJob?.cancel()
        // launchWhenStarted pauses the loop only at its suspension points; inside
        // withContext(Default) it keeps ticking while the screen is stopped, until cancelled.
        tickJob = lifecycleScope.launchWhenStarted {
            withContext(Dispatchers.Default) {
                // re-posts the current stamp once per second
                while (true) {
                    val start = timerViewModel.stamp.value?.millis ?: 0L
                    // postValue is required because this runs off the main thread. A null or zero
                    // stamp is replaced by the current time; otherwise the same millis are posted
                    // again, so 5000 stays 5000.
                    timerViewModel.stamp.postValue(
                        if (start > 0) TimeStamp(start) else TimeStamp(System.currentTimeMillis())
                    )
                    delay(1000)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_timer, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The players live for one view: they are released here and nulled so nothing uses a
        // released player, and onViewCreated makes new ones.
        startPlayer?.release()
        endPlayer?.release()
        startPlayer = null
        endPlayer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        startPlayer = MediaPlayer.create(context, R.raw.notification_1)
        endPlayer = MediaPlayer.create(context, R.raw.notification_2)
        timerViewModel.state.observe(
            viewLifecycleOwner,
            TimerViewUpdater(this, view)
        )

        if (timerViewModel.state.value == 1) {
            // Adds the time since startTime to the stored millis: startTime 10000, now 13000 and a
            // stamp of 2000 give 5000. This runs on the main thread, so setValue is used.
            timerViewModel.stamp.value =
                TimeStamp(System.currentTimeMillis() - timerViewModel.startTime + (timerViewModel.stamp.value?.millis ?: 0L))
        }

        // duration in seconds, kept in sync with the countdown setting
        val wellDoneDuration = Ref.LongRef().apply {
            element = 120
        }
        mainViewModel.countdownDuration.observe(viewLifecycleOwner, object : Observer<Long> {
            override fun onChanged(value: Long) {
                // Integer division drops partial seconds, so 90500 ms becomes 90.
                wellDoneDuration.element = value / 1000
                // A stopped countdown shows its new length at once
                if (timerViewModel.state.value == 0) timerViewModel.stamp.value = TimeStamp()
            }
        })
        timerViewModel.stamp.observe(viewLifecycleOwner, TickObserver(view, this, wellDoneDuration))
        mainViewModel.hideLine.observe(viewLifecycleOwner, ViewUpdater(view, 3, 0))
        mainViewModel.hideBattery.observe(viewLifecycleOwner, ViewUpdater(view, 3, 1))
        mainViewModel.batteryState.observe(viewLifecycleOwner, ViewUpdater(view, 4, 0))
        // The radius is read once per view creation, so a changed preference shows only after the
        // view is rebuilt.
        val cornerRadius = Prefs.getFlipCardCornerRadius()
        view.findViewById<FlipView>(R.id.timer_hour).apply {
            setBgRadius(DimensUtils.toPixels(cornerRadius).toFloat())
            setTextSizePercent(0.8f)
        }
        view.findViewById<FlipView>(R.id.timer_minute).apply {
            setBgRadius(DimensUtils.toPixels(cornerRadius).toFloat())
            setTextSizePercent(0.8f)
        }
        view.findViewById<FlipView>(R.id.timer_second).apply {
            setBgRadius(DimensUtils.toPixels(cornerRadius).toFloat())
            setTextSizePercent(0.8f)
        }
        view.findViewById<ImageView>(R.id.reset_timer).setOnClickListener(ResetTimerListener(this))
        view.findViewById<ImageView>(R.id.start_timer).setOnClickListener(StartStopwatchListener(this, 1))
        view.findViewById<ImageView>(R.id.ivSwitch).apply {
            setImageResource(R.drawable.cog_outline)
            setOnClickListener(View.OnClickListener { view ->
                if (activity == null) return@OnClickListener
                SettingsDialog(
                    activity!!,
                    object : SettingsDialog.Callback {
                        override fun onDurationSet(millis: Long) {
                            // Writing here fires the countdownDuration observer above, which
                            // updates wellDoneDuration and resets the stamp when the state is 0.
                            mainViewModel.countdownDuration.value = millis
                        }
                    },
                    mainViewModel.countdownDuration.value!!
                ).show()
            })
        }
        view.findViewById<View>(R.id.ivClose).setOnClickListener(CloseStopwatchListener(this))
        // Resumes ticking for the new view; startTicking cancels any job left over from the
        // previous view.
        if (timerViewModel.state.value == 2) {
            startTicking()
        }
    }

}
