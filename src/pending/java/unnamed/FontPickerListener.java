package unnamed;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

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

public final class FontPickerListener implements CompletionCallbacks.Task, Preference.OnPreferenceClickListener {

    public final Object owner, items;

    public FontPickerListener(SettingsActivity.SettingsFragment fragment, Preference preference) {
        this.owner = fragment;
        this.items = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference p) {
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) this.owner;
        Preference preference = (Preference) this.items;
        int i = SettingsActivity.SettingsFragment.REQUEST_CODE;
        NullChecks.requireParameter(fragment, "");
        NullChecks.requireParameter(preference, "$this_apply");
        NullChecks.requireValue(fragment.V, "");
        FragmentHost activity = fragment.i();
        SettingsActivity settingsActivity = null;
        if (activity instanceof SettingsActivity) {
            settingsActivity = (SettingsActivity) activity;
        }
        LiveData<String> themeData = null;
        if (settingsActivity != null) {
            ClockSettingsViewModel viewModel = settingsActivity.getViewModel();
            themeData = viewModel != null ? viewModel.theme : null;
        }
        String str = null;
        if (themeData != null) {
            str = themeData.getValue();
        }
        Map<String, FontInfo> map = ThemeAssets.fonts;
        ArrayList<String> fontKeys = new ArrayList<>(map.size());
        for (Map.Entry<String, FontInfo> entry : map.entrySet()) {
            fontKeys.add(entry.getKey());
        }
        int index = fontKeys.indexOf(str);
        androidx.appcompat.app.d.a builder = new androidx.appcompat.app.d.a(fragment.i0());
        ValueHolder<Dialog> dlg2 = new ValueHolder<>();
        LinearLayout container = new LinearLayout(preference.q);
        container.setOrientation(1);
        int p2 = Dimens.dp(16);
        int p3 = Dimens.dp(24);
        int p4 = Dimens.dp(16);
        int p5 = Dimens.dp(24);
        container.setPadding(p2, p3, p4, p5);
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy E", Locale.ENGLISH);
        String string = format.format(new Date(System.currentTimeMillis()));
        NullChecks.requireExpression(string, "format.format(Date(this))");

        Iterator<String> fontIterator = fontKeys.iterator();
        NullChecks.requireResult(fontIterator, "arrayList.iterator()");

        IntHolder scrollOffset = new IntHolder();
        int position = 0;
        while (fontIterator.hasNext()) {
            String item = fontIterator.next();
            NullChecks.require(item);
            int i2 = position;
            int nextPosition = position + 1;
            if (i2 < 0) {
                continue;
            }
            String font = (String) item;
            FontChoiceListener listener = new FontChoiceListener(dlg2, i2, (SettingsActivity) fragment.i0(), fontKeys);
            LinearLayout row = new LinearLayout(preference.q);
            row.setOrientation(0);
            row.setGravity(16);
            RadioButton radioButton = new RadioButton(preference.q);
            radioButton.setChecked(i2 == index);
            radioButton.setOnClickListener(listener);
            row.addView(radioButton);
            TextView textView = new TextView(preference.q);
            FontInfo fontInfo = ThemeAssets.fonts.get(font);
            String path = fontInfo == null ? null : fontInfo.assetPath;
            if (path != null) {
                try {
                    FontFiles.check(path);
                }
                catch (Exception e2) {
                }
            }
            try {
                textView.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), path));
            } catch (Exception e) {
            }
            textView.setGravity(16);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setIncludeFontPadding(false);
            int dp8 = Dimens.dp(8);
            textView.setPadding(dp8, 0, dp8, 0);
            FontInfo sizeInfo = ThemeAssets.fonts.get(font);
            float mult = 1.0f;
            if (sizeInfo != null) {
                float scale = sizeInfo.sizeScale;
                mult = scale;
            }
            textView.setTextSize(1, 18.0f * mult);
            textView.setText(string);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2);
            params.weight = 1.0f;
            row.addView(textView, params);
            container.addView(row, -1, Dimens.dp(50));
            if (i2 < index) {
                scrollOffset.value += Dimens.dp(50);
            }
            row.setOnClickListener(listener);
            position = nextPosition;
        }
        ScrollView scrollView = new ScrollView(preference.q);
        scrollView.addView(container, -1, -1);
        builder.a.q = scrollView;
        builder.d(R.string.change_text_font);
        builder.b(android.R.string.cancel, null);
        Dialog value = builder.a();
        dlg2.value = value;
        value.show();
        scrollView.postDelayed(new ScrollRestorer(scrollView, scrollOffset), 100);
        return true;
    }

    public FontPickerListener(EventProcessor scheme, Iterable list) {
        this.owner = scheme;
        this.items = list;
    }

    @Override
    public final Object submit() {
        EventProcessor scheme = (EventProcessor) this.owner;
        Iterable data = (Iterable) this.items;
        scheme.store.record(data);
        return null;
    }

}
