/*
 * Abstract callback for the results of a font retrieval, plus a static capacity-growth helper. The
 * constructor ignores its argument.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class TypefaceCallback<E> {
    public TypefaceCallback(int initialCapacity) {
    }

    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean immediate);

    public static int growCapacity(int current, int required) {
        // Grows by about half. For example, current 10 gives 16, and if required is 40,
        // highestOneBit(39) is 32, giving 64.
        int grown = current + (current >> 1) + 1;
        if (grown < required) {
            int highestOneBit = Integer.highestOneBit(required - 1);
            grown = highestOneBit + highestOneBit;
        }
        // An int overflow makes the value negative, and it is then clamped to Integer.MAX_VALUE.
        if (grown < 0) {
            return Integer.MAX_VALUE;
        }
        return grown;
    }
}
