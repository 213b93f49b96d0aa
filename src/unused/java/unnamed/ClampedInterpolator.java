/*
 * Maps a position in an input range linearly onto an output range, subtracts a step and a
 * twentieth of the mapped offset, and bounds the result; value holds one such result.
 */
package unnamed;

public final class ClampedInterpolator {

    public final long inputStart;

    public final long inputEnd;

    public long lastIndex;

    public long outputStart;

    public long outputEnd;

    public long interval;

    public final long stepSize;

    public long value;

    public ClampedInterpolator(
            long inputStart, long inputEnd, long outputStart, long outputEnd, long interval, long stepSize) {
        this.inputStart = inputStart;
        this.inputEnd = inputEnd;
        this.lastIndex = 0L;
        this.outputStart = outputStart;
        this.outputEnd = outputEnd;
        this.interval = interval;
        this.stepSize = stepSize;
        // value is computed once here from the constructor arguments in the order shown and is not
        // recomputed when the mutable fields change.
        this.value = interpolate(inputEnd, 0L, outputStart, outputEnd, interval, stepSize);
    }

    public static long interpolate(long input, long inputStart, long inputEnd, long outputStart, long outputEnd,
            long stepSize) {
        // A range spanning fewer than two units returns outputStart directly, which also avoids
        // dividing by zero; for example outputStart 5 and outputEnd 6 give 5.
        if (outputStart + 1 >= outputEnd || 1 + inputStart >= inputEnd) {
            return outputStart;
        }
        float div = (float)(outputEnd - outputStart) / (float)(inputEnd - inputStart);
        long interpolated = (long)(div * (float)(input - inputStart));
        // Example: input 50 over 0..100 onto 0..1000 with stepSize 5 gives div 10, interpolated
        // 500, and 0 + 500 - 5 - 25 = 470, with bounds 0 and 999.
        return MathUtil.clamp(outputStart + interpolated - stepSize - interpolated / 20, outputStart, outputEnd - 1);
    }
}
