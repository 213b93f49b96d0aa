/*
 * Immutable named range with two bounds, a percentage and a count. It is compared and hashed over
 * all five fields and printed through ObjectHelper's ToStringHelper.
 */
package unnamed;

import java.util.Arrays;

public final class ValueRange {
    public final String name;
    public final double maxBound;
    public final double minBound;
    public final double percent;
    public final int count;

    /**
     * Arguments come min before max even though the fields are declared max first, so keep that
     * order when constructing.
     */
    public ValueRange(String name, double min, double max, double percentage, int count) {
        this.name = name;
        this.minBound = min;
        this.maxBound = max;
        this.percent = percentage;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ValueRange)) {
            return false;
        }
        ValueRange range = (ValueRange) other;
        // The bounds compare with ==, so a NaN bound never matches. percent uses Double.compare,
        // which treats NaN as equal to NaN and 0.0 as unequal to -0.0.
        return ObjectHelper.equal(name, range.name) &&
            maxBound == range.maxBound &&
            minBound == range.minBound &&
            count == range.count &&
            Double.compare(percent, range.percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{name, Double.valueOf(maxBound), Double.valueOf(minBound), Double.valueOf(percent), Integer.valueOf(count)});
    }

    @Override
    public final String toString() {
        ObjectHelper.ToStringHelper helper = new ObjectHelper.ToStringHelper(this);
        helper.add("name", name);
        helper.add("minBound", minBound);
        helper.add("maxBound", maxBound);
        helper.add("percent", percent);
        helper.add("count", count);
        return helper.toString();
    }
}
