package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Base of a remote config: its delegates by property name, the context for local defaults and the
 * remote values.
 */
public abstract class RemoteConfigBase {
    public final Map<String, ConfigDelegate> delegates = new HashMap<>();
    public final ContextProvider contextProvider = new ContextProvider();
    public final Lazy<RemoteConfigServer> remoteSource = LazyKt.lazy(RemoteConfigServer::getInstance);

    public static final class ContextProvider {
        public Context getContext() {
            return AppInitializer.context;
        }
    }
}
