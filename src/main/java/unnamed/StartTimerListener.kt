package unnamed

import android.view.View

/**
 * The count-up screen's start button: start, pause or resume.
 */
class StartTimerListener(val fragment: TimerFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.timerViewModel.toggle()
    }
}
