/*
 * Holds decoding state, of which feed touches only pending, remaining and valid. While a check is
 * pending, it looks at the byte remaining positions back from start + 1. If that byte lies before
 * end, the byte sets valid and the pending state ends; otherwise the number of bytes in this chunk
 * is added to remaining.
 */
package unnamed;

public final class Utf8Decoder {
    public int codePoint;
    public long count;
    public boolean pending;
    public int remaining;
    public final TimelineSinkHolder sink;
    public boolean valid;
    public long offset;
    public boolean complete;

    public Utf8Decoder(TimelineSinkHolder sink) {
        this.sink = sink;
    }

    public final void feed(byte[] bytes, int start, int end) {
        if (this.pending) {
            int left = this.remaining;
            int index = (start + 1) - left;
            if (index < end) {
                // Valid only when the top two bits are clear: 0x3F passes and 0x80 fails.
                this.valid = ((bytes[index] & 192) >> 6) == 0;
                this.pending = false;
                return;
            }
            // For example, remaining 5 with start 0 and end 3 gives index -4. That is below end,
            // so the check would run on this chunk rather than reach this line.
            this.remaining = (end - start) + left;
        }
    }
}
