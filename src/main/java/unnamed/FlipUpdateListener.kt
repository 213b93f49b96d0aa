package unnamed

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

class FlipUpdateListener(val flipView:FlipCardView):ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animator:ValueAnimator){
        var flipView = flipView
        var v:Float=animator.animatedValue as Float
        // Restores visibility at the start of a flip, because the final frame (v >= 1) sets both
        // the card and backView to alpha 0.
        if(v<=0){
            flipView.setAlpha(1f)
            flipView.backView?.setAlpha(1f)
        }
        // In the second half, nextTextView is pre-rotated -180 so that it reads upright once the card
        // has turned past 90 degrees.
        if(v<0.5f){
            flipView.nextTextView?.setAlpha(0f)
            flipView.currentTextView?.setAlpha(1f)
        }else{
            flipView.currentTextView?.setAlpha(0f)
            flipView.nextTextView?.setRotationX(-180f)
            flipView.nextTextView?.setAlpha(1f)
        }
        flipView.setRotationX(v * -180)
        // Quadratic curve through scale 1 at v = 0, flipScaleY at v = 0.5 and 1 again at v = 1
        flipView.setScaleY(((v - 0.5) * v / 0.5 + ((v - 1) * v / -0.25 * flipView.flipScaleY + (v - 1) * (v - 0.5) / 0.5)).toFloat())
        val topView = flipView.topView
        if (topView != null) {
            var shape:GradientDrawable = GradientDrawable()
            shape.cornerRadius = flipView.bgRadius
            var bgColor:Int
            if(v <= 0.5) {
                // The shadow alpha rises from 0 to 178 at v = 0.5. From there a white tint drops
                // from alpha 12 to 0 at v = 1.
                bgColor = Color.argb((v * 178.5 * 2).toInt(), 0, 0, 0)
            }else{
                bgColor = Color.argb(((0.05 - v * 0.05) * 255 * 2).toInt(), 255, 255,255)
            }
            shape.setColor(bgColor)
            topView.background = shape
        }
        // On the last frame the card is hidden and nextText is copied to both text views, so the
        // static face shows the new value.
        if (v >= 1) {
            flipView.setAlpha(0f)
            flipView.currentTextView?.text = flipView.text
            flipView.backTextView?.text = flipView.text
            flipView.backView?.setAlpha(0f)
        }

    }
}
