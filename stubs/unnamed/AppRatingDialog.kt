// Small working replacement for the rating dialog library that AndroidUtils.showRatingDialog
// names (not served): stars, a feedback field below the threshold, and a submit button.
package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

/**
 * Shows a title, five whole-step stars, a feedback field and an OK button; OK reports the rating,
 * whether it reaches the threshold (default 5, so only five stars) and the feedback, then
 * dismisses.
 */
class AppRatingDialog(context: Context, val builder: Builder) : Dialog(context) {

    interface RatingListener {
        fun onRated(rating: Float, thresholdCleared: Boolean, feedback: String)
    }

    class Builder(val context: Context) {
        var threshold = 5.0f
        var title: String? = null
        var feedbackHint: String? = null
        var ratingListener: RatingListener? = null
        var sessionCount = 1
    }

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(TextView(context).apply { text = builder.title })
        val stars = RatingBar(context).apply { numStars = 5; stepSize = 1f }
        layout.addView(stars, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val feedback = EditText(context).apply { hint = builder.feedbackHint }
        layout.addView(feedback)
        layout.addView(Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener {
                val rating = stars.rating
                builder.ratingListener?.onRated(rating, rating >= builder.threshold, feedback.text.toString())
                dismiss()
            }
        })
        setContentView(layout)
    }
}
