package unnamed;

import java.util.Locale;

/**
 * Two-digit texts of times.
 */
public final class TimeFormat {

    /** The seconds within the minute of a time in milliseconds, e.g. "07". */
    public static String formatSeconds(long millis) {
        return String.format(Locale.getDefault(), "%02d", (millis / 1000) % 60);
    }

    /** A span as two-digit hours, minutes and seconds; hours go past 24. */
    public static String[] splitHms(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return new String[]{
                String.format(Locale.getDefault(), "%02d", seconds / 3600),
                String.format(Locale.getDefault(), "%02d", seconds / 60 % 60),
                String.format(Locale.getDefault(), "%02d", seconds % 60)};
    }
}
