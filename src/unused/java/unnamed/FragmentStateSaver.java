/*
 * Saves fragment state into a Bundle. markState is first applied with CREATED, then the lifecycle
 * registry is given ON_STOP, and finally the fragment manager's saved state is stored under a
 * fixed key.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public class FragmentStateSaver implements StateRegistry.StateProvider {
    public final FragmentHost fragment;

    public FragmentStateSaver(FragmentHost fragment) {
        this.fragment = fragment;
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        FragmentHost fragment = this.fragment;
        // The empty loop repeats markState with CREATED until it returns false.
        while (FragmentHost.markState(fragment.obtainFragmentManager(), androidx.lifecycle.Lifecycle.State.CREATED)) {
        }
        this.fragment.lifecycleRegistry.f(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        Parcelable parcelable = this.fragment.fragments.host.fragmentManager.saveAllState();
        // With nothing to save, the returned Bundle is empty.
        if (parcelable != null) {
            bundle.putParcelable("android:support:fragments", parcelable);
        }
        return bundle;
    }
}
