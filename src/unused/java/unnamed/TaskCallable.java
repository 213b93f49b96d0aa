/*
 * Callable that bundles five unrelated tasks in one class. Each constructor fixes kind and stores
 * two operands in first and second, and call switches on kind to cast them back and run the
 * matching task. Kind 1 delegates to a loader with a context. Kind 2 applies configurers to a
 * target. Kind 3 wraps a signal request. Kind 4 returns an app instance id only when analytics
 * storage consent is granted.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind 0 pairs the source object with a Context.
     */
    public TaskCallable(com.google.android.gms.internal.ads.h1 source,
     Context context) {
        this.kind = 0;
        this.first = source;
        this.second = context;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Any kind other than 0 to 3 takes the default branch, and only the kind 4 constructor
        // produces such a kind.
        switch (this.kind) {
            case 0:
                // The result is cast to String, so a value of another type fails here with
                // ClassCastException.
                return (String) ((com.google.android.gms.internal.ads.h1) this.first).p("getAppInstanceId", (Context) this.second);
            case 1:
                {
                    AdvertisingInfoSource source = (AdvertisingInfoSource) this.first;
                    Context context = (Context) this.second;
                    return source.loader.load(context);
                }
            case 2:
                {
                    List providers = (List) this.first;
                    Object target = this.second;
                    // Providers are applied in list order, a provider that yields null is skipped,
                    // and the target object itself is returned, not a copy.
                    for (LazyProvider provider : (List<LazyProvider>) providers) {
                        Configurer configurer = (Configurer) provider.get();
                        if (configurer != null) {
                            configurer.apply(target);
                        }
                    }
                    return target;
                }
            case 3:
                {
                    SignalSource source = (SignalSource) this.first;
                    String key = (String) this.second;
                    // The request is built from source and key and returned inside a new
                    // SignalResult.
                    return new SignalResult(new SignalRequest(source, key));
                }
            default:
                {
                    MeasurementService service = (MeasurementService) this.second;
                    String packageName = ((AppMetadata) this.first).packageName;
                    // A missing package name throws NullPointerException with the message "null
                    // reference" before any lookup.
                    Objects.requireNonNull(packageName, "null reference");
                    ConsentSettings settings = service.getConsentSettings(packageName);
                    com.google.android.gms.measurement.internal.a analytics = com.google.android.gms.measurement.internal.a.ANALYTICS_STORAGE;
                    String id;
                    // The consent stored for the package and the consent string carried in the
                    // metadata must both grant analytics storage; if either denies it, a verbose
                    // log is written and null is returned.
                    if (settings.isGranted(analytics) && ConsentSettings.parse(((AppMetadata) this.first).consentSettings).isGranted(analytics)) {
                        id = ((MeasurementService) this.second).loadAppRecord((AppMetadata) this.first).getAppInstanceId();
                    } else {
                        ((MeasurementService) this.second).logger().verbose.log("Analytics storage consent denied. Returning null app instance id");
                        id = null;
                    }
                    return id;
                }
        }
    }

    /**
     * Operand order differs from the other constructors: metadata goes to first and service to
     * second, matching the casts in the default branch.
     */
    public TaskCallable(MeasurementService service, AppMetadata metadata) {
        this.kind = 4;
        this.second = service;
        this.first = metadata;
    }

    public TaskCallable(SignalSource source, String key) {
        this.kind = 3;
        this.first = source;
        this.second = key;
    }

    public TaskCallable(List providers, Object target) {
        this.kind = 2;
        this.first = providers;
        this.second = target;
    }

    public TaskCallable(AdvertisingInfoSource source, Context context) {
        this.kind = 1;
        this.first = source;
        this.second = context;
    }
}
