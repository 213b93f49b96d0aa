/*
 * Contract with three operations: advance to a position, record a value at an index, and
 * tryConsume an input at a position with a boolean result.
 */
package unnamed;

public interface TimelineSink {
    void advance(long position);

    void record(int index, long value);

    boolean tryConsume(ExtractorInput input, long position);
}
