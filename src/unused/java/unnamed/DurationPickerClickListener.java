/*
 * Click listener that clears a TimeDurationPicker's typed input. It empties the input's digit
 * buffer and then calls e() on the input and c() on the picker.
 */
package unnamed;

import android.view.View;

import mobi.upod.timedurationpicker.TimeDurationPicker;

public class DurationPickerClickListener implements View.OnClickListener {
    public final TimeDurationPicker picker;

    public DurationPickerClickListener(TimeDurationPicker timeDurationPicker) {
        this.picker = timeDurationPicker;
    }

    @Override
    public void onClick(View view) {
        TimeDurationPicker timeDurationPicker = this.picker;
        TimeDurationPicker.c input = timeDurationPicker.r;
        // clear the entered digits
        input.d.setLength(0);
        // These calls run only after the buffer has been emptied, so they see an empty input.
        input.e();
        timeDurationPicker.c();
    }
}
