package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The turning leaf of a card: the upper half with the current text turns down around the middle
 * line and shows the lower half of the next text on its back. FlipUpdateListener drives it.
 */
public final class FlipCardView extends FlipTextView {
    public TextView currentTextView;
    public TextView nextTextView;
    public View topView;
    public View backView;
    public TextView backTextView;
    public CharSequence text;
    public ValueAnimator animator;
    public float flipScaleY = 0.5F;
    public float bgRadius;

    public FlipCardView(Context context) {
        super(context);
        currentTextView = textView;
        nextTextView = FlipFactory.createTextView(context);
        nextTextView.setAlpha(0.0F);
        addView(nextTextView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        topView = new View(context);
        addView(topView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setBgRadius(float radius) {
        super.setBgRadius(radius);
        bgRadius = radius;
    }

    public void setFlipScaleY(float flipScaleY) {
        this.flipScaleY = flipScaleY;
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        nextTextView.setTextColor(color);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        nextTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
