/*
 * Base for drawables driven by a float ValueAnimator: each frame passes the animated value to the
 * subclass's onAnimationValue and then asks the Drawable.Callback to invalidate, leaving drawing,
 * reset, alpha and color filter to subclasses.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

abstract class AnimatedDrawable : ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    var startTime: Long = 0

    var callback: Drawable.Callback? = null

    var progress = 0f
    var width = 0f
    /**
     * Derived from width; a width of 200 gives 100, and halfHeight works the same way.
     */
    val halfWidth: Float
        get() = width * 0.5f
    var height = 0f
    val halfHeight: Float
        get() = height * 0.5f


    var animator: ValueAnimator? = null

    abstract fun onAnimationValue(animation: ValueAnimator, value: Float)

    abstract fun draw(canvas: Canvas)

    abstract fun reset()

    abstract fun setupAnimator(animator: ValueAnimator)

    abstract fun setAlpha(alpha: Int)

    abstract fun setColorFilter(colorFilter: ColorFilter?)

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The cast needs a float-valued animator; an int or object animator throws
        // ClassCastException here.
        onAnimationValue(valueAnimator, valueAnimator.animatedValue as Float)
        // ask the host to redraw
        callback?.invalidateDrawable(ColorDrawable())
    }
}
