// Small working replacement for mobi.upod.timedurationpicker's preference (not served): a dialog
// preference holding a duration in ms, shown as its summary.
package mobi.upod.timedurationpicker

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.preference.DialogPreference

class TimeDurationPickerPreference(context: Context, attrs: AttributeSet?) : DialogPreference(context, attrs) {

    var duration = 0L
        set(value) {
            field = value
            persistLong(value)
            summary = String.format("%02d:%02d:%02d", value / 3600000, value / 60000 % 60, value / 1000 % 60)
        }

    override fun onGetDefaultValue(a: TypedArray, index: Int): Any = a.getString(index)?.toLong() ?: 0L

    override fun onSetInitialValue(defaultValue: Any?) {
        duration = getPersistedLong(defaultValue as? Long ?: 0L)
    }
}
