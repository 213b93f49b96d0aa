package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The alarm list's RecyclerView.
 */
class MyRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
