package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import p.d.q.RapidevApp;

/**
 * The application. It also keeps the view models that every screen shares, so a change made in
 * the settings reaches the clock.
 */
public final class App extends RapidevApp implements ViewModelStoreOwner {
    private static App instance;
    private final ViewModelStore viewModelStore = new ViewModelStore();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
