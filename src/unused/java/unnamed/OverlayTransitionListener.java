/*
 * Keeps an overlay view in the scene root's overlay for one transition. On start it adds the
 * overlay if the overlay has no parent, and otherwise calls host.cancel. On end it clears the
 * saved view's save_overlay_view tag, removes the overlay and unregisters itself, so it reacts to
 * a single run only. On cancel it only removes the overlay, leaving the tag and the registration
 * as they are.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;

public class OverlayTransitionListener extends TransitionListenerAdapter {
    public final OverlayHost host;
    public final View overlay;
    public final ViewGroup sceneRoot;
    public final View savedView;

    public OverlayTransitionListener(OverlayHost host, ViewGroup sceneRoot, View overlay, View savedView) {
        this.host = host;
        this.sceneRoot = sceneRoot;
        this.overlay = overlay;
        this.savedView = savedView;
    }

    @Override
    public void onTransitionCancel(SceneTransition transition) {
        this.sceneRoot.getOverlay().remove(this.overlay);
    }

    @Override
    public void onTransitionEnd(SceneTransition transition) {
        this.savedView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlay);
        transition.removeListener(this);
    }

    @Override
    public void onTransitionStart(SceneTransition transition) {
        if (this.overlay.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.overlay);
        } else {
            this.host.cancel();
        }

    }
}
