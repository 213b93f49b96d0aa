/*
 * View property that reads and writes a view's text through ViewHelper.TextApi. Values differ only
 * when TextUtils.equals rejects them, so two nulls, or the same characters in different
 * CharSequence types, count as equal.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public class TextAccessor extends ViewHelper.ViewProperty {
    public TextAccessor(int opcode, Class type, int flags, int subOpcode) {
        super(opcode, type, flags, subOpcode);
    }

    @Override
    public Object getValue(View view) {
        return ViewHelper.TextApi.getText(view);
    }

    @Override
    public void setValue(View view, Object value) {
        ViewHelper.TextApi.setText(view, (CharSequence) value);
    }

    @Override
    public boolean valuesDiffer(Object v1, Object v2) {
        return !TextUtils.equals((CharSequence) v1, (CharSequence) v2);
    }
}
