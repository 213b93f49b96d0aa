/*
 * One card half: a themed rounded background with centred text, drawn only down to the middle
 * line. The colour and radius setters change the shared GradientDrawable in place. FlipCardView
 * builds its turning leaf on this class and extends these setters to its extra text view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The upper half of a card: its background and text, clipped at the middle line.
 */
public class FlipTextView extends FrameLayout {
    public final GradientDrawable bg = new GradientDrawable();
    public TextView textView;

    public FlipTextView(Context context) {
        super(context);
        bg.setColor(ThemeColors.backgroundColor(context));
        setBackground(bg);
        textView = FlipFactory.createTextView(context);
        addView(textView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring confines the clip to this view's own drawing, so the parent's later
        // drawing is not cut.
        canvas.save();
        // Integer halving: a height of 101 px clips at 50, so the odd pixel row is never drawn.
        canvas.clipRect(0, 0, getWidth(), getHeight() / 2);
        super.draw(canvas);
        canvas.restore();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setBgColor(int color) {
        bg.setColor(color);
    }

    public void setBgRadius(float radius) {
        bg.setCornerRadius(radius);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextSize(float size) {
        // The size is always taken as dp, whatever unit the caller means.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
