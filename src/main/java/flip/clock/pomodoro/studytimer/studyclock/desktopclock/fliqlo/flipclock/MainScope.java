package flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock;

import unnamed.bf;
import unnamed.d45;
import unnamed.e85;
import unnamed.h65;
import unnamed.la5;
import unnamed.lb5;
import unnamed.me;
import unnamed.nb5;
import unnamed.re;
import unnamed.tc5;
import unnamed.va5;

public final class MainScope implements la5, re {

    public lb5 job;

    @bf(me.a.ON_CREATE)
    public final void onCreate() {
        // Each ON_CREATE makes a fresh job; f() and destroy() throw until this has run.
        this.job = new nb5(null);
    }

    @bf(me.a.ON_DESTROY)
    public final void destroy() {
        lb5 job = this.job;
        // Destroying before onCreate throws rather than skipping.
        if (job != null) {
            d45.f(job, null, 1, null);
        } else {
            e85.m("job");
            throw null;
        }
    }

    @Override // unnamed.la5
    public h65 f() {
        lb5 job = this.job;
        if (job != null) {
            va5 dispatchers = va5.a;
            // Each call pairs the current job with tc5.c.
            return job.plus(tc5.c);
        }
        e85.m("job");
        throw null;
    }
}
