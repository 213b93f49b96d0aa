package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.MyTextView;

/**
 * Builds the layers of a flip card: each fills the card and centres its text in the chosen font.
 */
public final class FlipFactory {
    public static final FrameLayout.LayoutParams defaultParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    public static TextView createTextView(Context context) {
        MyTextView textView = new MyTextView(context, null);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setTextColor(ThemeColors.textColor(context));
        textView.setTextFont(ThemeAssets.fonts.get(Prefs.getFont()));
        return textView;
    }
}
