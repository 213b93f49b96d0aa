/*
 * Settings with a fetch timeout fixed at 60 seconds and a minimum fetch interval taken from the
 * builder; the second constructor argument is ignored.
 */
package unnamed;

public class RemoteConfigSettings {
    public final long minFetchIntervalSeconds;
    public final long fetchTimeoutSeconds = 60;

    public RemoteConfigSettings(Builder builder, Object ignored) {
        this.minFetchIntervalSeconds = builder.minFetchIntervalSeconds;
    }

    public static class Builder {
        public long minFetchIntervalSeconds = com.google.firebase.remoteconfig.internal.a.i;
    }
}
