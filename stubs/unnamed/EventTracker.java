// Stand-in for the analytics tracker (a service that is not rebuilt): events only go to the log
// through Analytics.
package unnamed;

import android.content.Context;

public final class EventTracker {
    public static final Factory factory = new Factory();

    public static final class Factory {
        public EventTracker get(Context context) {
            return new EventTracker();
        }
    }

    public void logEvent(String event, String value) {
        Analytics.log(event, value);
    }
}
