/*
 * Joins two comma-separated strings into one. trimCommas first strips leading and trailing commas
 * from each side so no doubled comma appears at the seam. join then returns the one non-empty side
 * or concatenates both with a single comma.
 */
package unnamed;

import android.text.TextUtils;

public final class CommaListMerger extends StringMerger {
    public static final String trimCommas(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        } else {
            int length = value.length();

            // Counts leading commas; after the loop, leading is the first index that is not a
            // comma.
            int leading;
            for(leading = 0; leading < value.length() && value.charAt(leading) == ','; ++leading) {
            }

            int end = length;

            // length is reused as the start index while end moves left past trailing commas. For
            // ",a,b,," start is 1 and end is 4, giving "a,b".
            for(length = leading; end > 0 && value.charAt(end - 1) == ','; --end) {
            }

            // Only an all-comma string makes end fall below start: ",," gives start 2 and end 0,
            // and the result is null.
            if (end < length) {
                return null;
            } else {
                // Returns the same string object when nothing was trimmed.
                if (length == 0 && end == value.length()) {
                    return value;
                } else {
                    return value.substring(length, end);
                }
            }
        }
    }

    @Override
    public final String join(String first, String second) {
        first = trimCommas(first);
        second = trimCommas(second);
        // Null and empty both count as empty here, so an all-comma side is dropped. If both sides
        // are empty, second is returned as trimCommas produced it.
        if (TextUtils.isEmpty(first)) {
            return second;
        } else {
            // The builder is sized to both lengths plus one for the comma.
            return TextUtils.isEmpty(second)
                    ? first
                    : StringConcat.build(
                    new StringBuilder(
                            String.valueOf(first).length()
                                    + 1
                                    + String.valueOf(second).length()
                    ),
                    first,
                    ",",
                    second
            );
        }
    }
}
