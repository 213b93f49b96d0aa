package unnamed

import android.view.View

/**
 * The countdown screen's close button.
 */
class CloseStopwatchListener(val fragment: StopwatchFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.finish()
    }
}
