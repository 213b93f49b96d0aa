package unnamed

import android.view.View

/**
 * The countdown screen's start button: start, pause or resume.
 */
class StartStopwatchListener(val fragment: StopwatchFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.timerViewModel.toggle()
    }
}
