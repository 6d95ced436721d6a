/*
 * Holds a and b: a() returns b.i() widened to Long, b() returns a, and c() writes b into the sink.
 */
package J9

import V9.g_2
import V9.i_2

class z_2(
    @JvmField val a: u_2,
    @JvmField val b: i_2
) : B_2() {

    override fun a() = b.i().toLong()


    override fun b(): u_2 {
        return a
    }

    override fun c(sink: g_2) {
        sink.r(b)
    }

}
