/*
 * Handles a click on the font preference by opening a single-choice dialog with one row per key in
 * ThemeAssets.fonts. Each row previews the current date in that font's typeface and scaled size.
 * The current choice comes from the hosting SettingsActivity's view model font LiveData. It is
 * matched against the key list to decide which radio button is checked and how far to scroll. A
 * row and its radio button share one FontChoiceListener, which receives the row position, the
 * activity, the key list and a holder that gets the dialog only after it is created.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.preference.Preference;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.App;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.SettingsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Ref;

public final class FontPickerListener implements Preference.OnPreferenceClickListener {

    /**
     * Typed as Object, so onPreferenceClick casts them back to the fragment and preference types
     * the constructor accepts.
     */
    public final Object owner, items;

    public FontPickerListener(SettingsActivity.SettingsFragment fragment, Preference preference) {
        this.owner = fragment;
        this.items = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference p) {
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) this.owner;
        Preference preference = (Preference) this.items;
        Checks.checkNotNullParameter(fragment, "");
        Checks.checkNotNullParameter(preference, "$this_apply");
        Checks.checkNotNull(fragment.getView(), "");
        FragmentActivity activity = fragment.getActivity();
        // When the activity is not a SettingsActivity or has no view model, str stays null and
        // indexOf gives -1, so no radio is checked and no scroll is applied.
        SettingsActivity settingsActivity = null;
        if (activity instanceof SettingsActivity) {
            settingsActivity = (SettingsActivity) activity;
        }
        LiveData<String> fontData = null;
        if (settingsActivity != null) {
            ClockSettingsViewModel viewModel = settingsActivity.getViewModel();
            fontData = viewModel != null ? viewModel.font : null;
        }
        String str = null;
        if (fontData != null) {
            str = fontData.getValue();
        }
        Map<String, FontSpec> map = ThemeAssets.fonts;
        // Keys follow the map's iteration order; the row positions, the checked index and the list
        // handed to FontChoiceListener all use this one list, which keeps them aligned.
        ArrayList<String> fontKeys = new ArrayList<>(map.size());
        for (Map.Entry<String, FontSpec> entry : map.entrySet()) {
            fontKeys.add(entry.getKey());
        }
        int index = fontKeys.indexOf(str);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
        // Filled right after the dialog is created and before it is shown, so a listener fired
        // from a row can reach the dialog through it.
        ValueHolder<Dialog> dlg2 = new ValueHolder<>();
        LinearLayout container = new LinearLayout(preference.getContext());
        container.setOrientation(1);
        int p2 = DimensUtils.toPixels(16);
        int p3 = DimensUtils.toPixels(24);
        int p4 = DimensUtils.toPixels(16);
        int p5 = DimensUtils.toPixels(24);
        container.setPadding(p2, p3, p4, p5);
        // The sample text is the current date in a fixed English pattern, the same on every row,
        // so only typeface and size differ between rows.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy E", Locale.ENGLISH);
        String string = format.format(new Date(System.currentTimeMillis()));
        Checks.checkNotNullExpressionValue(string, "format.format(Date(this))");

        Iterator<String> fontIterator = fontKeys.iterator();
        Checks.checkNotNullExpressionValue(fontIterator, "arrayList.iterator()");

        // Sums the pixel height of the rows above the checked one and is handed to the delayed
        // ScrollRestorer.
        Ref.IntRef scrollOffset = new Ref.IntRef();
        int position = 0;
        while (fontIterator.hasNext()) {
            String item = fontIterator.next();
            Checks.checkNotNull(item);
            int i2 = position;
            int nextPosition = position + 1;
            if (i2 < 0) {
                continue;
            }
            String font = (String) item;
            FontChoiceListener listener = new FontChoiceListener(dlg2, i2, (SettingsActivity) fragment.requireActivity(), fontKeys);
            LinearLayout row = new LinearLayout(preference.getContext());
            row.setOrientation(0);
            row.setGravity(16);
            RadioButton radioButton = new RadioButton(preference.getContext());
            // Only the row whose position equals the current font's index is checked.
            radioButton.setChecked(i2 == index);
            radioButton.setOnClickListener(listener);
            row.addView(radioButton);
            TextView textView = new TextView(preference.getContext());
            FontSpec fontInfo = ThemeAssets.fonts.get(font);
            String path = fontInfo == null ? null : fontInfo.path;
            // Any exception while loading the asset is swallowed, so a font that cannot be loaded
            // still gets a row in the default typeface.
            try {
                textView.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), path));
            } catch (Exception e) {
            }
            textView.setGravity(16);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setIncludeFontPadding(false);
            int dp8 = DimensUtils.toPixels(8);
            textView.setPadding(dp8, 0, dp8, 0);
            FontSpec sizeInfo = ThemeAssets.fonts.get(font);
            // Text size is 18 in unit 1 (dip) times the font's scale, or plain 18 when the key has
            // no entry; a scale of 1.5 gives 27.
            float mult = 1.0f;
            if (sizeInfo != null) {
                float scale = sizeInfo.scale;
                mult = scale;
            }
            textView.setTextSize(1, 18.0f * mult);
            textView.setText(string);
            // Zero width with weight 1 lets the text fill the space left beside the radio button,
            // and -2 makes the height wrap its content.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2);
            params.weight = 1.0f;
            row.addView(textView, params);
            // Each row spans the container width (-1) at a fixed height of
            // DimensUtils.toPixels(50), the same amount added to scrollOffset for each earlier
            // row.
            container.addView(row, -1, DimensUtils.toPixels(50));
            // With the current font at index 3, rows 0 to 2 each add one row height, giving three
            // row heights.
            if (i2 < index) {
                scrollOffset.element += DimensUtils.toPixels(50);
            }
            row.setOnClickListener(listener);
            position = nextPosition;
        }
        ScrollView scrollView = new ScrollView(preference.getContext());
        scrollView.addView(container, -1, -1);
        builder.setView(scrollView);
        builder.setTitle(R.string.change_text_font);
        // A null listener means Cancel only closes the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        Dialog value = builder.create();
        dlg2.value = value;
        value.show();
        // The scroll runs after 100 ms, with the dialog already showing, using the summed offset.
        scrollView.postDelayed(new ScrollRestorer(scrollView, scrollOffset), 100);
        // Returning true marks the click as handled.
        return true;
    }

}
