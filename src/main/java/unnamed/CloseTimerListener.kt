package unnamed

import android.view.View

/**
 * The count-up screen's close button.
 */
class CloseTimerListener(val fragment: TimerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.finish()
    }
}
