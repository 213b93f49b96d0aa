/*
 * TextView that multiplies every requested text size by textScale and applies a FontSpec's scale,
 * letter spacing, font padding and typeface.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.Checks;
import kotlin.text.StringsKt;
import unnamed.FontSpec;

public final class MyTextView extends AppCompatTextView {
    public float textScale;

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
        Checks.checkParameterIsNotNull(context, "context");
    }

    /**
     * Null is ignored. A new textScale affects only later setTextSize calls, so the size must be
     * set again afterwards. For example, scale 1.2 with size 50 gives 60.
     */
    public final void setTextFont(FontSpec fs) {
        if (fs != null) {
            textScale = fs.scale;
            setLetterSpacing(fs.letterSpacing);
            boolean trimFontPadding = fs.trimFontPadding;
            boolean fallbackLineSpacing = false;
            // Fonts with trimming drop font padding and fallback line spacing, and others keep
            // both. The fallback setter needs API 28.
            if (trimFontPadding) {
                setIncludeFontPadding(false);
            } else {
                setIncludeFontPadding(true);
                fallbackLineSpacing = true;
            }
            if (Build.VERSION.SDK_INT >= 28) {
                setFallbackLineSpacing(fallbackLineSpacing);
            }
            try {
                Typeface typeface = getTypeface();
                // A blank path selects Typeface.DEFAULT; otherwise the font is loaded from assets.
                // The current style is kept, and a failed load is printed and leaves the previous
                // typeface in place.
                setTypeface(StringsKt.isBlank(fs.path) ? Typeface.DEFAULT : Typeface.createFromAsset(getContext().getAssets(), fs.path),
                        typeface == null ? Typeface.NORMAL : typeface.getStyle());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * textScale);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size * textScale);
    }

    // Bits in defaultsMask select the default value for attrs (2) and defStyleAttr (4).
    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // The two-argument constructor passes mask 4, so attrs are kept and defStyleAttr becomes
        // 0.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        setLineSpacing(0.0F, 1.0F);
        textScale = 1.0F;
    }
}
