/*
 * When invoked, it takes the result of e.a(e.a.c), which must be non-null or a
 * NullPointerException is thrown, passes it with f and g.returnType to e.a.a.e.e, and casts the
 * answer to a nullable g_2.
 */
package c9

import K8.m_2
import U8.g_2
import e9.n_2
import kotlin.jvm.internal.Lambda

class z_2(
    @JvmField val e: v_2,
    @JvmField val f: m_2,
    @JvmField val g: n_2,
) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any? {
        val container = e.a(e.a.c)!!

        return e.a
            .a
            .e
            .e(
                container,
                f,
                g.returnType,
            ) as g_2?
    }
}
