/*
 * Loads settings from a DefaultSettings provider and maps the result through a FetchMapper that is
 * given this object. It also keeps a process-wide SharedSettings instance as its fallback field,
 * which the first construction creates.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class AsyncSettingsProvider implements SettingsSource {
    public final SettingsSource fallback;
    public final SettingsSource provider;

    public AsyncSettingsProvider(Context context) {
        AvailabilityProvider availability = AvailabilityProvider.instance;
        this.provider = new DefaultSettings(context, availability);
        SettingsSource shared;
        // lazily creates the shared instance
        synchronized (SharedSettings.class) {
            Preconditions.checkNotNull(context, "Context must not be null");
            if (SharedSettings.instance == null) {
                SharedSettings.instance = new SharedSettings(context.getApplicationContext());
            }
            shared = SharedSettings.instance;
        }
        this.fallback = shared;
    }

    @Override
    public final SettingsFuture<SettingsData> load() {
        return this.provider.load().then(new FetchMapper(this));
    }
}
