/*
 * Holds one Boolean flag, created once at class load from the key gads:log:verbose_enabled and
 * false.
 */
package unnamed;

public final class LogFlags {
    public static final com.google.android.gms.internal.ads.j<Boolean> VERBOSE_LOGGING_ENABLED;

    static {
        VERBOSE_LOGGING_ENABLED = com.google.android.gms.internal.ads.j.c("gads:log:verbose_enabled", false);
    }
}
