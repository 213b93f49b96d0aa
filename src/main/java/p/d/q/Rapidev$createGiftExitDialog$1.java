package p.d.q;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager used by the gift exit dialog.
 */
public final class Rapidev$createGiftExitDialog$1 extends GridLayoutManager {
    /**
     * Always answers false: this grid never scrolls vertically.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    protected Rapidev$createGiftExitDialog$1() {
        // A grid needs a span count of at least 1.
        super((Context) null, (int) 1, (int) 0, (boolean) false);
    }
}
