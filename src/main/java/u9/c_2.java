/*
 * a() withdraws runnable b by passing it to removeCallbacks on the c field of the held d_2 object.
 */
package u9;

import t9.U_2;

public final class c_2 implements U_2 {
    public final d_2 a;
    public final Runnable b;

    public c_2(d_2 a, Runnable b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void a() {
        a.c.removeCallbacks(b);
    }
}
