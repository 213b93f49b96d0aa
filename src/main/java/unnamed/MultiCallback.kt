package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R

/**
 * Answers the rating dialog: a rating at the threshold opens the app's store page, a lower one
 * mails the feedback.
 */
class MultiCallback(val context: Context) : AppRatingDialog.RatingListener {
    override fun onRated(rating: Float, thresholdCleared: Boolean, feedback: String) {
        if (thresholdCleared) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else {
            AndroidUtils.sendEmail(context, context.getString(R.string.feedback_email), context.getString(R.string.feedback), feedback)
        }
    }
}
