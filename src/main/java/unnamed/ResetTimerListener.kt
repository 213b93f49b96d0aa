package unnamed

import android.view.View

/**
 * A timer screen's reset button: back to state 0, which clears the stamp and the cards.
 */
class ResetTimerListener private constructor(val viewModel: () -> TimerViewModel) : View.OnClickListener {
    constructor(fragment: TimerFragment) : this({ fragment.timerViewModel })
    constructor(fragment: StopwatchFragment) : this({ fragment.timerViewModel })

    override fun onClick(v: View?) {
        viewModel().state.value = 0
    }
}
