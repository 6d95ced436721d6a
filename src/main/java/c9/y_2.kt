package c9

import K8.m_2
import e9.n_2
import kotlin.jvm.internal.Lambda

class y_2(
    @JvmField val e: v_2,
    @JvmField val f: m_2,
    @JvmField val g: n_2,
) : Lambda<Any?>(0), () -> Any? {
    // Wraps the loading done by x_2 in a lazily computed nullable value
    override operator fun invoke(): Any? =
        e.a.a.a.h(
            x_2(e, f, g)
        )
}
