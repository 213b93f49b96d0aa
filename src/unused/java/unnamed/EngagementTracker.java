/*
 * Keeps two time marks, each -1 when unset, and serves several roles depending on the constructor
 * used. As a seek helper, setPosition stores a looked-up table entry, read hands it out once, and
 * createSeekMap builds a MetadataSeekMap from startMark. As an engagement logger built from a
 * ScreenHost, logEngagement measures the time since startMark. It records only when forced or when
 * at least 1000 ms have passed, then restarts the mark and reschedules the component with a
 * 3600000 ms delay.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.q;
import com.google.android.gms.internal.ads.u2;
import com.google.android.gms.measurement.internal.e;
import com.google.android.gms.measurement.internal.g;

public final class EngagementTracker implements TrackingCallbacks {
    public final Object component;
    public final Object owner;
    /**
     * A value of -1 means unset. createSeekMap passes this value to MetadataSeekMap, and
     * logEngagement measures elapsed time from it.
     */
    public long startMark;
    public long pendingMark;

    public EngagementTracker(StreamMetadata component, u2 owner) {
        this.component = component;
        this.owner = owner;
        this.startMark = -1L;
        this.pendingMark = -1L;
    }

    @Override
    public void setPosition(long position) {
        long[] points = (long[]) ((u2) this.owner).r;
        // The owner's long table is searched for position, and the entry at the returned index
        // becomes the next value that read hands out.
        this.pendingMark = points[ArrayUtil.binarySearchFloor(points, position, true, true)];
    }

    public boolean logEngagement(boolean forced, boolean silent, long now) {
        ((ScreenHost) this.owner).checkThread();
        ((ScreenHost) this.owner).checkInitialized();
        FlagLoader.ensureLoaded();
        // When the engagementCheck flag is on, this call runs only if e() holds; when the flag is
        // off, it always runs.
        if (((e) ((ScreenHost) this.owner).service).g_2.u(null, MeasurementFlags.engagementCheck)) {
            if (((e) ((ScreenHost) this.owner).service).e()) {
                ((e) ((ScreenHost) this.owner).service).r().o.b(((e) ((ScreenHost) this.owner).service).n.a());
            }
        } else {
            ((e) ((ScreenHost) this.owner).service).r().o.b(((e) ((ScreenHost) this.owner).service).n.a());
        }
        long elapsed = now - this.startMark;
        // Example: startMark 5000 and now 5600 give elapsed 600. Unless forced, that logs the
        // short-exposure message and returns false.
        if (forced || elapsed >= 1000) {
            if (!silent) {
                // When not silent, the reported time is measured from pendingMark instead, and
                // pendingMark moves to now so the next report starts here.
                elapsed = now - this.pendingMark;
                this.pendingMark = now;
            }
            ((e) ((ScreenHost) this.owner).service).c0().o.b("Recording user engagement, ms", elapsed);
            Bundle bundle = new Bundle();
            bundle.putLong("", elapsed);
            boolean w = ((e) ((ScreenHost) this.owner).service).g_2.w();
            g.v(((e) ((ScreenHost) this.owner).service).v().n(!w), bundle, true);
            if (!silent) {
                ((e) ((ScreenHost) this.owner).service).t().n("auto", "", bundle);
            }
            // Restarting startMark and rescheduling the component happens only on the recording
            // path; a short exposure leaves both untouched.
            this.startMark = now;
            ((DelayedTask) this.component).cancel();
            ((DelayedTask) this.component).schedule(3600000L);
            return true;
        }
        ((e) ((ScreenHost) this.owner).service).c0().o.b("Screen exposed for less than 1000 ms. Event not sent. time", elapsed);
        return false;
    }

    @Override
    public SeekMap createSeekMap() {
        q.h(this.startMark != -1L);
        return new MetadataSeekMap((StreamMetadata) this.component, this.startMark);
    }

    public EngagementTracker(ScreenHost host) {
        this.owner = host;
        this.component = new ForegroundTimer(this, (e) host.service);
        // Both marks start at the same reading, so the first logEngagement call measures from
        // construction.
        this.pendingMark = this.startMark = ((e) host.service).n.b();
    }

    @Override
    public long read(ExtractorInput input) {
        long pending = this.pendingMark;
        // A negative pendingMark means nothing is waiting, and the result is -1.
        if (pending < 0) {
            return -1;
        }
        this.pendingMark = -1;
        // Returns the pending value once and then clears it, so a second call returns -1. For
        // pending 0 the result is -2, and for pending 100 it is -102. Any pending value of 0 or
        // more gives -2 or lower, which keeps it apart from -1.
        return -(pending + 2);
    }
}
