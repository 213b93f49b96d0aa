/*
 * Draws one flip-clock card by stacking five children in this order, with later ones drawn on top:
 * a background, a static TextView, a FlipTextView, a FlipCardView and a centred separator line.
 * flipToText pushes new text into the card. It either runs a 480 ms flip animation or, when the
 * disable_flip setting is on, swaps the text at once and hides the flip layers. Style setters pass
 * each value to every part that draws it and keep the field for later rebuilds. onMeasure resizes
 * the text from the view's smaller side on every measure pass.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;

import unnamed.Checks;
import unnamed.DimensUtils;
import unnamed.FlipCardView;
import unnamed.FlipFactory;
import unnamed.FlipTextView;
import unnamed.FlipUpdateListener;
import unnamed.PrefStore;
import unnamed.ThemeColors;

public final class FlipView extends FrameLayout {
    /**
     * Holds a single styleable attribute, so flipScaleY is read at index 0 in the constructor.
     */
    public static final int[] flipAttrs = {R.attr.flipScaleY};
    public String fonPath;
    /**
     * Last text passed to flipToText. It is null until the first call, so that call always updates
     * the card.
     */
    public CharSequence lastTxt;
    public float textSize;
    /**
     * Kept within 0..1 by setFlipScaleY; it stays 0.5 unless the layout sets flipScaleY.
     */
    public float flipScaleY = 0.5F;
    /**
     * Fraction of the smaller side, in dp, that onMeasure uses as the text size.
     */
    public float textSizePercent = 0.7F;
    /**
     * Field initializers run after the FrameLayout constructor returns, so getContext() is already
     * available here.
     */
    public int textColor = ThemeColors.textColor(getContext());
    public int bgColor = ThemeColors.backgroundColor(getContext());
    public float bgRadius = 20.0F;
    public View bgView;
    public TextView textView;
    public FlipTextView clipView2;
    public FlipCardView clipView;
    public View lineView;

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Checks.checkParameterIsNotNull(context, "context");
        Checks.checkParameterIsNotNull(attrs, "attrs");
        View background = new View(getContext());
        GradientDrawable drawable = new GradientDrawable();
        // This first background takes the theme colour with no corner radius. setBgColor or
        // setBgRadius later replace it with a drawable that has both.
        drawable.setColor(ThemeColors.backgroundColor(background.getContext()));
        background.setBackground(drawable);
        bgView = background;
        // One params object is shared by the four full-size children.
        FrameLayout.LayoutParams params = FlipFactory.defaultParams;
        addView(background, params);
        Context textContext = getContext();
        Checks.checkExpressionValueIsNotNull(textContext, "context");
        addView(this.textView = FlipFactory.createTextView(textContext), params);
        Context clipContext = getContext();
        Checks.checkExpressionValueIsNotNull(clipContext, "context");
        addView(clipView2 = new FlipTextView(clipContext), params);
        Context cardContext = getContext();
        Checks.checkExpressionValueIsNotNull(cardContext, "context");
        FlipCardView cardView = new FlipCardView(cardContext);
        clipView = cardView;
        FlipTextView textClip = clipView2;
        TextView text = this.textView;
        // The card gets the FlipTextView and the static TextView as its back views. flipToText
        // updates them through the card when flipping is disabled.
        cardView.backView = textClip;
        cardView.backTextView = text;
        addView(cardView, params);
        View line = new View(getContext());
        line.setBackgroundColor(ThemeColors.lineColor(line.getContext()));
        lineView = line;
        // Width -1 is MATCH_PARENT and gravity 17 is Gravity.CENTER, so the line spans the card
        // across its vertical middle. Its height is 4 converted by DimensUtils.toPixels.
        addView(line, new FrameLayout.LayoutParams(-1, DimensUtils.toPixels(Integer.valueOf(4)), 17));
        // This runs after the card exists, so setFlipScaleY can clamp the attribute and pass it
        // on. recycle sits in finally so the TypedArray is released even if reading fails.
        TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, flipAttrs, 0, 0);
        try {
            setFlipScaleY(array.getFloat(0, getFlipScaleY()));
        } finally {
            array.recycle();
        }
    }

    public final void flipToText(CharSequence txt) {
        Checks.checkParameterIsNotNull(txt, "txt");
        CharSequence lastTxt = this.lastTxt;
        // If the text equals the last text, the method returns at once, so calling it every second
        // with an unchanged digit does not animate again.
        if (!(lastTxt != null && lastTxt.equals(txt))) {
            this.lastTxt = txt;
            FlipCardView cardView = clipView;
            if (cardView != null) {
                cardView.text = txt;
                TextView nextTextView = cardView.nextTextView;
                if (nextTextView != null) {
                    nextTextView.setText(txt);
                }
                // Cancelling a running flip first keeps two animators from driving the card at the
                // same time.
                if (cardView.animator != null) {
                    cardView.animator.cancel();
                    cardView.animator = null;
                }
                Object disableFlip = PrefStore.get("disable_flip", Boolean.FALSE);
                Checks.checkNotNullExpressionValue(disableFlip, "a(DISABLE_FLIP, false)");
                // With flipping off, the card and the FlipTextView become transparent, and the
                // text goes straight to the card's current view and the static TextView. Only the
                // background, the static text and the line stay visible.
                if ((Boolean) disableFlip) {
                    cardView.setAlpha(0.0F);
                    TextView currentTextView = cardView.currentTextView;
                    if (currentTextView != null) {
                        currentTextView.setText(cardView.text);
                    }
                    TextView backTextView = cardView.backTextView;
                    if (backTextView != null) {
                        backTextView.setText(cardView.text);
                    }
                    View backView = cardView.backView;
                    if (backView != null) {
                        backView.setAlpha(0.0F);
                    }
                } else {
                    // Animates a value from 0 to 1 over 480 ms with accelerating speed and hands
                    // each frame to FlipUpdateListener. The animator is stored so the next change
                    // can cancel it.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    animator.setDuration(480L);
                    animator.setInterpolator(new AccelerateInterpolator());
                    animator.addUpdateListener(new FlipUpdateListener(cardView));
                    animator.start();
                    cardView.animator = animator;
                }
            }
            // The FlipTextView receives the text on both paths.
            FlipTextView textClip = clipView2;
            if (textClip != null) {
                textClip.setText(txt);
            }
        }
    }

    /**
     * height goes into the line's layout params as is, so it is in pixels, unlike the 4 that the
     * constructor passes through toPixels.
     */
    public final void setLineStyle(int height, int color) {
        View line = lineView;
        if (line != null) {
            line.setBackgroundColor(color);
        }
        View currentLine = lineView;
        ViewGroup.LayoutParams params;
        if (currentLine == null) {
            params = null;
        } else {
            params = currentLine.getLayoutParams();
        }
        if (params != null) {
            params.height = height;
            currentLine.setLayoutParams(params);
        }
    }

    public final void setHideSeparateLine(boolean hide) {
        View line = lineView;
        if (line != null) {
            ViewPropertyAnimator animator = line.animate();
            if (animator != null) {
                // Fades the line instead of removing it, so it keeps its space in the layout.
                ViewPropertyAnimator alphaAnimator = animator.alpha(hide ? 0.0F : 1.0F);
                if (alphaAnimator != null) {
                    alphaAnimator.start();
                }
            }
        }
    }

    public final int getBgColor() {
        return bgColor;
    }

    public final float getBgRadius() {
        return bgRadius;
    }

    public final View getBgView() {
        return bgView;
    }

    public final FlipCardView getClipView() {
        return clipView;
    }

    public final FlipTextView getClipView2() {
        return clipView2;
    }

    public final float getFlipScaleY() {
        return flipScaleY;
    }

    public final String getFonPath() {
        return fonPath;
    }

    public final CharSequence getLastTxt() {
        return lastTxt;
    }

    public final View getLineView() {
        return lineView;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final float getTextSize() {
        return textSize;
    }

    public final float getTextSizePercent() {
        return textSizePercent;
    }

    public final TextView getTextView() {
        return textView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text size is min(width, height) in pixels divided by density, times textSizePercent. For
        // example, a 300 x 400 pixel view at density 2.0 gives 150 x 0.7 = 105.
        setTextSize(Math.min(getMeasuredWidth(), getMeasuredHeight()) / getResources().getDisplayMetrics().density * textSizePercent);
    }

    public final void setBgColor(int bgColor) {
        // Each call builds a new drawable from the given colour and the current bgRadius, and
        // setBgRadius uses the stored bgColor. Both fields must stay current for either rebuild to
        // come out right.
        View background = this.bgView;
        if (background != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(bgColor);
            drawable.setCornerRadius(getBgRadius());
            background.setBackground(drawable);
        }
        FlipCardView cardView = clipView;
        if (cardView != null) {
            cardView.setBgColor(bgColor);
        }
        FlipTextView textClip = clipView2;
        if (textClip != null) {
            textClip.setBgColor(bgColor);
        }
        this.bgColor = bgColor;
    }

    public final void setBgRadius(float bgRadius) {
        View background = this.bgView;
        if (background != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getBgColor());
            drawable.setCornerRadius(bgRadius);
            background.setBackground(drawable);
        }
        FlipCardView cardView = clipView;
        if (cardView != null) {
            cardView.setBgRadius(bgRadius);
        }
        FlipTextView textClip = clipView2;
        if (textClip != null) {
            textClip.setBgRadius(bgRadius);
        }
        this.bgRadius = bgRadius;
    }

    /**
     * These view setters replace only the reference; the child added in the constructor stays in
     * the layout.
     */
    public final void setBgView(View bgView) {
        this.bgView = bgView;
    }

    public final void setClipView(FlipCardView clipView) {
        this.clipView = clipView;
    }

    public final void setClipView2(FlipTextView clipView2) {
        this.clipView2 = clipView2;
    }

    public final void setFlipScaleY(float flipScaleY) {
        // Clamps into 0..1 before the card receives the value: 1.3 becomes 1.0 and -0.2 becomes
        // 0.0.
        if (flipScaleY > 1.0F) {
            flipScaleY = 1.0F;
        } else if (flipScaleY < 0.0F) {
            flipScaleY = 0.0F;
        }
        this.flipScaleY = flipScaleY;
        FlipCardView cardView = clipView;
        if (cardView != null) {
            cardView.setFlipScaleY(flipScaleY);
        }
    }

    public final void setFonPath(String fonPath) {
        this.fonPath = fonPath;
    }

    public final void setLastTxt(CharSequence lastTxt) {
        this.lastTxt = lastTxt;
    }

    public final void setLineView(View view) {
        lineView = view;
    }

    public final void setTextColor(int textColor) {
        TextView text = this.textView;
        if (text != null) {
            text.setTextColor(textColor);
        }
        FlipCardView cardView = clipView;
        if (cardView != null) {
            cardView.setTextColor(textColor);
        }
        FlipTextView textClip = clipView2;
        if (textClip != null) {
            textClip.setTextColor(textColor);
        }
        this.textColor = textColor;
    }

    public final void setTextSize(float textSize) {
        TextView text = this.textView;
        if (text != null) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, matching the dp value computed in onMeasure.
            // The card and the FlipTextView get the raw number.
            text.setTextSize(1, textSize);
        }
        FlipCardView cardView = clipView;
        if (cardView != null) {
            cardView.setTextSize(textSize);
        }
        FlipTextView textClip = clipView2;
        if (textClip != null) {
            textClip.setTextSize(textSize);
        }
        this.textSize = textSize;
    }

    public final void setTextSizePercent(float textSizePercent) {
        // Only stores the fraction; it takes effect at the next onMeasure.
        this.textSizePercent = textSizePercent;
    }

    public final void setTextView(TextView textView) {
        this.textView = textView;
    }
}
