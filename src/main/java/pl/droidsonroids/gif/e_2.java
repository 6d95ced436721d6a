/*
 * A SafeRunnable that, on each run, takes the next delay from g.n(f) and either reschedules itself
 * or stops.
 */
package pl.droidsonroids.gif;

import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class e_2 extends SafeRunnable {
    public e_2(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    public final void a() {
        GifDrawable gifDrawable = this.a;
        long delay = gifDrawable.g.n(gifDrawable.f);
        // With delay 40 at uptime 1000, c becomes 1040. The task calls a.a.remove(this) and
        // re-queues itself only while the drawable is visible, b is true and l is false. A
        // negative delay instead sets c to Long.MIN_VALUE and clears b.
        if (delay >= 0) {
            this.a.c = SystemClock.uptimeMillis() + delay;
            if (this.a.isVisible() && this.a.b && !this.a.l) {
                this.a.a.remove(this);
                this.a.p = this.a.a.schedule(this, delay, TimeUnit.MILLISECONDS);
            }
            if (!this.a.h.isEmpty() && this.a.g.a() == this.a.g.h() - 1) {
                Handler handler = this.a.m;
                GifInfoHandle infoHandle = this.a.g;
                int loopIndex = infoHandle.b();
                // A nonzero b() at or above f() is lowered by one: b()=3 with f()=3 sends 2, and
                // b()=0 sends 0.
                if (loopIndex != 0 && loopIndex >= infoHandle.f()) {
                    loopIndex--;
                }
                handler.sendEmptyMessageAtTime(loopIndex, this.a.c);
            }
        } else {
            this.a.c = Long.MIN_VALUE;
            this.a.b = false;
        }
        // Time 0 is already past, so the -1 message runs as soon as possible; the hasMessages
        // check keeps it from being queued twice.
        if (this.a.isVisible() && !this.a.m.hasMessages(-1)) {
            this.a.m.sendEmptyMessageAtTime(-1, 0L);
        }
    }
}
