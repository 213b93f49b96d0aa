/*
 * On each system UI visibility change, posts a VisibilityRunnable built from the owning activity
 * onto the view's message queue, so the work runs later on the UI thread rather than inside the
 * callback.
 */
package unnamed;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;
    public final BaseAdActivity owner;
    public SystemUiVisibilityListener(View view, BaseAdActivity owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onSystemUiVisibilityChange(final int visibility) {
        final View $this$apply = view;
        // Throws if either captured reference is null, before anything is posted.
        Checks.checkNotNullParameter($this$apply, "$this_apply");
        Checks.checkNotNullParameter(owner, "this$0");
        $this$apply.getHeight();
        $this$apply.post(new VisibilityRunnable(owner));
    }
}
