package unnamed

import android.widget.ScrollView
import kotlin.jvm.internal.Ref

/**
 * Scrolls the font dialog to the row of the current font.
 */
class ScrollRestorer(val scrollView: ScrollView, val offset: Ref.IntRef) : Runnable {
    override fun run() {
        scrollView.scrollTo(0, offset.element)
    }
}
