package unnamed;

import android.view.View;

/**
 * Puts the screen back to immersive full screen after the system bars were shown.
 */
public final class VisibilityRunnable implements Runnable {
    public final BaseAdActivity owner;

    public VisibilityRunnable(BaseAdActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
