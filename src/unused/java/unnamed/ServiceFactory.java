/*
 * Holds sixteen lazy providers, set once in the constructor, and turns them into a
 * ServiceComponent on demand. Each call to get() pulls one value from each slot's source in
 * ServiceComponent's constructor order and builds a fresh component. Most slots come from the
 * stored providers. The signal source and task runner come from create() on concrete provider
 * classes, and the event reporter and executor come from static module members. No state is shared
 * between calls beyond what the providers themselves keep.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a {@link ServiceComponent} from its providers.
 */
public final class ServiceFactory implements ContextSupplier<ServiceComponent> {

    /**
     * Providers are stored as given; whether repeated get() calls on them return a cached value
     * depends on each Lazy implementation.
     */
    public final Lazy<Context> contextProvider;
    public final Lazy<ServiceConfig> configProvider;
    public final Lazy<RequestStore> requestStoreProvider;
    public final Lazy<SignalSource> signalSourceProvider;
    public final Lazy<EventReporter> eventReporterProvider;
    public final Lazy<com.google.android.gms.internal.ads.v> adsProvider;
    public final Lazy<Executor> executorProvider;
    public final Lazy<TaskRunner> taskRunnerProvider;
    public final Lazy<RequestCache> requestCacheProvider;
    public final Lazy<ResponseParser> responseParserProvider;
    public final Lazy<ScheduledExecutorService> schedulerProvider;
    public final Lazy<LoadMonitor> loadMonitorProvider;
    public final Lazy<TraceLogger> traceLoggerProvider;
    public final Lazy<ClockSource> clockSourceProvider;
    public final Lazy<AdapterRegistry> adapterRegistryProvider;
    public final Lazy<ResultListener> resultListenerProvider;

    /**
     * Each call returns a new ServiceComponent instance; there is no caching here.
     */
    @Override
    public final ServiceComponent get() {
        // Arguments are evaluated left to right and must match ServiceComponent's parameter order,
        // so reordering them mixes up values. The signal source and task runner providers are cast
        // to concrete provider classes, and any other Lazy implementation throws
        // ClassCastException. A null ExecutorModule.sharedExecutor makes requireNonNull throw
        // NullPointerException with the given message. If any provider throws, the providers after
        // it are not called.
        return new ServiceComponent(contextProvider.get(),
                        this.configProvider.get(),
                        this.requestStoreProvider.get(),
                        ((SignalSourceProvider) this.signalSourceProvider).create(),
                        EventReporterModule.provideEventReporter(),
                        this.adsProvider.get(),
                        Objects.requireNonNull(ExecutorModule.sharedExecutor,
                                "Cannot return null from a non-@Nullable @Provides method"),
                        ((TaskRunnerProvider) this.taskRunnerProvider).create(),
                        this.requestCacheProvider.get(),
                        this.responseParserProvider.get(),
                        this.schedulerProvider.get(),
                        this.loadMonitorProvider.get(),
                        this.traceLoggerProvider.get(),
                        this.clockSourceProvider.get(),
                        this.adapterRegistryProvider.get(),
                        this.resultListenerProvider.get()
        );
    }

    /**
     * Stores every provider without null checks, so a null argument surfaces only later, as a
     * NullPointerException when get() dereferences it.
     */
    public  ServiceFactory(
            Lazy<Context> contextProvider,
            Lazy<ServiceConfig> configProvider,
            Lazy<RequestStore> requestStoreProvider,
            Lazy<SignalSource> signalSourceProvider,
            Lazy<EventReporter> eventReporterProvider,
            Lazy<com.google.android.gms.internal.ads.v> adsProvider,
            Lazy<Executor> executorProvider,
            Lazy<TaskRunner> taskRunnerProvider,
            Lazy<RequestCache> requestCacheProvider,
            Lazy<ResponseParser> responseParserProvider,
            Lazy<ScheduledExecutorService> schedulerProvider,
            Lazy<LoadMonitor> loadMonitorProvider,
            Lazy<TraceLogger> traceLoggerProvider,
            Lazy<ClockSource> clockSourceProvider,
            Lazy<AdapterRegistry> adapterRegistryProvider,
            Lazy<ResultListener> resultListenerProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.requestStoreProvider = requestStoreProvider;
        this.signalSourceProvider = signalSourceProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.adsProvider = adsProvider;
        this.executorProvider = executorProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.requestCacheProvider = requestCacheProvider;
        this.responseParserProvider = responseParserProvider;
        this.schedulerProvider = schedulerProvider;
        this.loadMonitorProvider = loadMonitorProvider;
        this.traceLoggerProvider = traceLoggerProvider;
        this.clockSourceProvider = clockSourceProvider;
        this.adapterRegistryProvider = adapterRegistryProvider;
        this.resultListenerProvider = resultListenerProvider;
    }
}
