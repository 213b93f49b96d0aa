/*
 * Frame layout that shows or hides all its children together. Each click either hides every child
 * or shows every child again. A shown state is hidden again by hideRunnable, posted 3000 ms later,
 * and any pending post is removed before a new one. allChildrenVisible decides which way a click
 * goes. While children are shown on API 28 and later, setShowInCutout(false) moves children that
 * overlap a display cutout away from it through their margins.
 */
package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.List;

import androidx.core.view.ViewGroupKt;

import unnamed.Checks;
import unnamed.TaskDispatcher;

public final class AutoHideLayout extends FrameLayout implements View.OnClickListener {
    /**
     * One instance is reused for every post, which lets removeCallbacks cancel the earlier pending
     * hide.
     */
    public final Runnable hideRunnable = new TaskDispatcher(this);
    /**
     * Centre of the display, computed once from display metrics in the constructor. For 1080 x
     * 2340 pixels it is (540, 1170). It decides whether a child counts as near the top or the
     * bottom edge.
     */
    public final Point center;

    public AutoHideLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        Checks.checkNotNullParameter(context, "context");
        setOnClickListener(this);
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        center = new Point(widthPixels / 2, heightPixels / 2);
    }

    /**
     * Static hide step that takes the layout explicitly. It sets every child GONE (8), then calls
     * setShowInCutout(true), which leaves margins as they are because only false changes them.
     */
    public static void hideAllChildren(AutoHideLayout layout) {
        Checks.checkNotNullParameter(layout, "this$0");
        Iterator<View> iterator = ViewGroupKt.getChildren(layout).iterator();
        while (true) {
            Iterator<View> childIterator = iterator;
            if (!childIterator.hasNext()) {
                break;
            }
            ((View) childIterator.next()).setVisibility(8);
        }
        layout.setShowInCutout(true);
    }

    // When not showing in the cutout, moves children overlapping a display cutout out of its area.
    private final void setShowInCutout(boolean show) {
        // DisplayCutout needs API 28, so on older versions, or when show is true, nothing changes.
        if (!show && Build.VERSION.SDK_INT >= 28) {
            Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
            while (true) {
                Iterator<View> childIterator = iterator;
                if (!childIterator.hasNext()) {
                    return;
                }
                View view = (View) childIterator.next();
                Rect rect = new Rect();
                view.getHitRect(rect);
                // Insets are read for each child and may be null, for example before attachment.
                // In that case, or with no cutout or no rects, the child is skipped.
                WindowInsets rootWindowInsets = getRootWindowInsets();
                if (rootWindowInsets == null) {
                    continue;
                }
                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                if (displayCutout == null) {
                    continue;
                }
                List<Rect> boundingRects = displayCutout.getBoundingRects();
                if (boundingRects == null) {
                    continue;
                }
                for (Rect cutoutRect : boundingRects) {
                    if (Rect.intersects(rect, cutoutRect)) {
                        // Picks the edge to clear by comparing the child's hit-rect centre to the
                        // display centre. A top cutout with bottom 80 and a child centred at y 100
                        // (below 1170) gives topMargin 80.
                        int centerY = rect.centerY();
                        int y = center.y;
                        ViewGroup.MarginLayoutParams params = null;
                        if (centerY < y) {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                params = (ViewGroup.MarginLayoutParams) layoutParams;
                            }
                            if (params == null) {
                                continue;
                            }
                            params.topMargin = cutoutRect.bottom;
                            continue;
                        }
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        }
                        if (params == null) {
                            continue;
                        }
                        // Bottom margin is the distance from the cutout's top to the display
                        // bottom: a cutout starting at 2260 on a 2340-pixel display gives 80.
                        params.bottomMargin = getResources().getDisplayMetrics().heightPixels - cutoutRect.top;
                    }
                }
            }
        }
    }

    public final boolean allChildrenVisible() {
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        int visibleCount = 0;
        while (iterator.hasNext()) {
            if (iterator.next().getVisibility() == 0) {
                visibleCount++;
                if (visibleCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // Counts only VISIBLE (0) children. With no children, 0 equals 0 and the result is true.
        return visibleCount == getChildCount();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only an all-visible layout gets cutout margins and an auto-hide on attach; a partly
        // hidden one waits for a click.
        if (allChildrenVisible()) {
            setShowInCutout(false);
            getHandler().removeCallbacks(hideRunnable);
            getHandler().postDelayed(hideRunnable, 3000L);
        }
    }

    @Override
    public void onClick(View view) {
        // Any hidden child makes this false, so a partly hidden layout is fully shown rather than
        // hidden.
        if (allChildrenVisible()) {
            setShowInCutout(true);
            for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
                View child = iterator.next();
                child.setVisibility(8);
            }
            getHandler().removeCallbacks(hideRunnable);
        } else {
            for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
                View child = iterator.next();
                child.setVisibility(0);
            }
            setShowInCutout(false);
            getHandler().removeCallbacks(hideRunnable);
            // Each reveal restarts the 3000 ms countdown from this click.
            getHandler().postDelayed(hideRunnable, 3000L);
        }
    }
}
