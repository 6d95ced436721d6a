/*
 * Calls release on the stored Canceller each time this three-argument callback fires. The
 * throwable, value and context are cast and otherwise ignored.
 */
package app.ui.actions;

import N7.p_2;

import a8.q_2;

public final class CancelRunner implements q_2 {
    public final Canceller canceller;

    public CancelRunner(Canceller canceller) {
        this.canceller = canceller;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        p_2 unit = (p_2) obj2;
        R7.h_2 context = (R7.h_2) obj3;
        this.canceller.release();
        return p_2.a;
    }
}
