/*
 * Runs a focus and break timer screen with two flip-card views for minutes and seconds. An Int
 * state in the activity-scoped TomatoViewModel drives it: 1 starts a coroutine that re-posts
 * startTime every second, and 0 resets the view model and cancels that coroutine. The start button
 * switches between these two states. Observers on startTime, the focus and break durations and the
 * display settings hand their values to Scope, DurationObserver and ViewUpdater, and the duration
 * observers and Scope share the LongRef boxes made in onViewCreated. Chimes are created with each
 * view and released with it.
 */
package unnamed

import android.media.MediaPlayer
import android.os.Bundle
import android.view.KeyEvent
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TomatoFragment : Fragment() {
    /**
     * Scoped to the activity, so the state and the start time outlive this fragment's view.
     */
    val tomatoViewModel: TomatoViewModel by lazy {
        ViewModelProvider(requireActivity())[TomatoViewModel::class.java]
    }

    /**
     * The host activity must be a ClockBaseActivity, or this cast throws.
     */
    val mainViewModel: ClockSettingsViewModel by lazy {
        (requireActivity() as ClockBaseActivity).getViewModel()
    }

    /**
     * startTicking cancels this job before it launches a new one, so at most one ticker runs.
     */
    private var timerJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tomato, container, false)
    }

    /**
     * These are non-null only between onViewCreated and onDestroyView, and only if create
     * succeeded.
     */
    var startChime: MediaPlayer? = null
    var endChime: MediaPlayer? = null

    /**
     * Chimes are released with the view that created them. MediaPlayer.create can
     * return null, hence the safe calls.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        startChime?.release()
        endChime?.release()
        startChime = null
        endChime = null
    }

    /**
     * While running, this picks the stop icon or the skip-forward icon; a click in that state sets
     * it back to true.
     */
    var showStopIcon = true

    // Re-posts the start time every second so its observers refresh the display.
    private fun startTicking() {
        timerJob?.cancel()
        // Starts once the fragment is STARTED; inside withContext(Default) it keeps ticking while
        // the screen is stopped, until cancelled.
        timerJob = lifecycleScope.launchWhenStarted {
            withContext(Dispatchers.Default) {
                // A null or zero start time counts as unset and is replaced by the current time. A
                // positive one is kept, so each tick re-posts the same value. postValue is used
                // because this runs off the main thread.
                tomatoViewModel.startTime.postValue(
                    (tomatoViewModel.startTime.value?.millis?.takeIf { it > 0L }
                        ?: System.currentTimeMillis()).let(::TimeStamp)
                )
                // Loops until timerJob is cancelled; delay is where that cancellation takes
                // effect.
                while (true) {
                    delay(1000L)
                    tomatoViewModel.startTime.postValue(
                        (tomatoViewModel.startTime.value?.millis?.takeIf { it > 0L } ?: System.currentTimeMillis()).let(
                            ::TimeStamp
                        )
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startChime = MediaPlayer.create(requireContext(), R.raw.notification_1)
        endChime = MediaPlayer.create(requireContext(), R.raw.notification_2)

        // Placeholder durations used until focusTime and breakTime emit. The observers write into
        // these boxes, and Scope reads the same instances.
        val focusDuration = Ref.LongRef().apply { element = 1500L }
        val breakDuration = Ref.LongRef().apply { element = 300L }

        mainViewModel.breakDuration.observe(viewLifecycleOwner, DurationObserver(breakDuration, 1))
        mainViewModel.focusDuration.observe(viewLifecycleOwner, DurationObserver(focusDuration, 0))

        // LiveData replays its latest value to a new observer, so a running timer is drawn as soon
        // as the view is active.
        tomatoViewModel.startTime.observe(
            viewLifecycleOwner, Scope(this, focusDuration, breakDuration, view)
        )
        // The state also replays its current value on a rebuilt view, so a running session calls
        // startTicking again here.
        tomatoViewModel.state.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(value: Int) {
                val startButton = view.findViewById<ImageView>(R.id.start_tomato)

                when (value) {
                    // 0 is idle: the play icon is shown, the view model is reset and ticking
                    // stops.
                    0 -> {
                        startButton.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                        tomatoViewModel.reset()
                        startButton.clearAnimation()
                        timerJob?.cancel()
                    }

                    1 -> {
                        if (showStopIcon) {
                            startButton.setImageResource(R.drawable.stop)
                        } else {
                            startButton.setImageResource(R.drawable.skip_forward)
                        }
                        startButton.clearAnimation()
                        startTicking()
                    }
                }
            }
        })


        mainViewModel.hideLine.observe(viewLifecycleOwner, ViewUpdater(view, 5, 0))
        mainViewModel.hideBattery.observe(viewLifecycleOwner, ViewUpdater(view, 4, 1))
        mainViewModel.batteryState.observe(viewLifecycleOwner, ViewUpdater(view, 6, 0))

        val pomodoroMinuteView = view.findViewById<FlipView>(R.id.tomato_minute)
        // One corner radius from Prefs, converted to pixels, is used for both flip views so they
        // match.
        val defaultRadius = Prefs.getFlipCardCornerRadius()

        pomodoroMinuteView.setBgRadius(
            DimensUtils.toPixels(
                defaultRadius
            ).toFloat()
        )

        pomodoroMinuteView.setTextSizePercent(.8f)


        val pomodoroSecondView = view.findViewById<FlipView>(R.id.tomato_second)

        pomodoroSecondView.setBgRadius(
            DimensUtils.toPixels(
                defaultRadius
            ).toFloat()
        )

        pomodoroSecondView.setTextSizePercent(.8f)

        // A click while running always goes to 0, first restoring the stop icon if skip was
        // showing. A click while idle starts the timer. A null state does nothing, because the
        // when has no else branch.
        view.findViewById<View>(R.id.start_tomato).setOnClickListener {
            when (tomatoViewModel.state.value) {
                1 -> {
                    if (showStopIcon) {
                        tomatoViewModel.state.value = 0
                    } else {
                        showStopIcon = !showStopIcon
                        tomatoViewModel.state.value = 0
                    }
                }

                0 -> {
                    tomatoViewModel.state.value = 1
                }
            }
        }
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            // Closes the screen by passing the back key code to the activity, with no KeyEvent.
            activity?.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        }

        val currentTomatoState = tomatoViewModel.state.value
        // This duplicates the state observer's call, but startTicking cancels the earlier job
        // first, so the two calls do not start two tickers.
        if (currentTomatoState == 1) {
            startTicking()
        }
    }
}
