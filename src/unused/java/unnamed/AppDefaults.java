/*
 * Holds one shared DefaultEntry, built with 0 when the class initializes.
 */
package unnamed;

public final class AppDefaults {
    public static final DefaultEntry DEFAULT = new DefaultEntry(0);
}
