/*
 * Drives the same flip-card layout as a timer, using the activity-scoped TimerViewModel, with the
 * stamp handled by TimerStampObserver. On each view creation it makes two notification players and
 * brings the stamp up to date when the state is 1. It then attaches state, stamp and
 * display-setting observers to the view's lifecycle. A background loop re-posts the stamp every
 * second and is restarted for a new view when the state is 2. The switch icon replaces this screen
 * with the countdown screen.
 */
package unnamed

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.CountdownTimerActivity
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.FlipView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TimerFragment : Fragment() {
    val timerViewModel: TimerViewModel by lazy(initializer = { ViewModelProvider(this.requireActivity()).get(TimerViewModel::class.java) })
    val mainViewModel: ClockSettingsViewModel by lazy(initializer = { (this.requireActivity() as ClockBaseActivity).getViewModel() })
    var startPlayer: MediaPlayer? = null
    var endPlayer: MediaPlayer? = null

    var tickJob: Job? = null
    fun startTicking(){
        // Only one loop may run, so any prior job is cancelled before a new one starts.
        tickJob?.cancel()
        // Starts once the fragment is STARTED and is cancelled when its lifecycle is destroyed;
        // inside withContext(Default) it keeps ticking while the screen is stopped.
        tickJob = lifecycleScope.launchWhenStarted {
            withContext(Dispatchers.Default) {
                // re-posts the current stamp once per second
                while (true) {
                    // A stamp of 0, or no stamp, is replaced with the current clock time; a
                    // positive one is posted back unchanged.
                    val start = timerViewModel.stamp.value?.millis ?: 0L
                    // postValue hands the value to the main thread, because setValue may not be
                    // called from the Default dispatcher.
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
        // The players are released with the view, since onViewCreated creates fresh ones each
        // time.
        startPlayer?.release()
        endPlayer?.release()
        startPlayer = null
        endPlayer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        startPlayer = MediaPlayer.create(context, R.raw.notification_1)
        endPlayer = MediaPlayer.create(context, R.raw.notification_2)
        // Bound to viewLifecycleOwner, so a recreated view gets its own observer and the old one
        // is dropped.
        timerViewModel.state.observe(
            viewLifecycleOwner,
            TimerViewUpdater(this, view)
        )
        if (timerViewModel.state.value == 1) {
            // Stored millis plus the time since startTime: 3000 stored and a start 4000 ms ago
            // give 7000.
            timerViewModel.stamp.value =
                TimeStamp(System.currentTimeMillis() - timerViewModel.startTime + (timerViewModel.stamp.value?.millis ?: 0L))
        }
        timerViewModel.stamp.observe(viewLifecycleOwner, TimerStampObserver(view, this))
        mainViewModel.hideLine.observe(viewLifecycleOwner, ViewUpdater(view, 3, 0))
        mainViewModel.hideBattery.observe(viewLifecycleOwner, ViewUpdater(view, 3, 1))
        mainViewModel.batteryState.observe(viewLifecycleOwner, ViewUpdater(view, 4, 0))
        // The same radius and 0.8 text size go to all three cards, and the preference is read only
        // here.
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
        view.findViewById<ImageView>(R.id.ivSwitch).apply {
            setImageResource(R.drawable.camera_timer)

            setOnClickListener(View.OnClickListener {
                // Does nothing once the fragment is no longer attached to an activity.
                val activity = activity ?: return@OnClickListener
                val intent = Intent(activity, CountdownTimerActivity::class.java)
                // The current activity finishes after launching the new one, so Back does not
                // return to it.
                activity.startActivity(intent)
                activity.finish()
            })
        }
        view.findViewById<ImageView>(R.id.reset_timer).setOnClickListener(ResetTimerListener(this))
        view.findViewById<ImageView>(R.id.start_timer).setOnClickListener(StartTimerListener(this, 1))
        view.findViewById<View>(R.id.ivClose).setOnClickListener(CloseTimerListener(this))
        // Restarts the loop for this view only when the state is 2; in any other state no loop is
        // started here.
        if (timerViewModel.state.value == 2) {
            startTicking()
        }
    }
}
