package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics service: events are only written to the Android log.
 */
public final class Analytics {
    public static void record(String event, long value) {
        Log.i("Analytics", event + " " + value);
    }

    public static void log(String event, String value) {
        Log.i("Analytics", event + " " + value);
    }
}
