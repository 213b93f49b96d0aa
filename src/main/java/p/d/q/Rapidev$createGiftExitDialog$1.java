package p.d.q;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager used by the gift exit dialog.
 */
public final class Rapidev$createGiftExitDialog$1 extends GridLayoutManager {
    /**
     * Overrides f() so it always answers false for this grid.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    protected Rapidev$createGiftExitDialog$1() {
        super((Context) null, (int) 0, (int) 0, (boolean) false);
    }
}
