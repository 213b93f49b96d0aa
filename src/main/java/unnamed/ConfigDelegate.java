package unnamed;

import kotlin.reflect.KProperty;

/**
 * One remote-config value: read from the remote values, or its default.
 */
public abstract class ConfigDelegate {
    public KProperty property;

    public abstract Object getValue(KProperty property, RemoteConfigServer remote);
}
