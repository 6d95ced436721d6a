// Library code that R8 merged into CartUtilsKt (kotlinx-coroutines combine / withTimeoutOrNull internals), moved aside:
// the real library does this work; out of the build for good (README).
package calendar

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import t9.F0_2
import t9.M_2
import t9.W_2
import t9.q0_2
import t9.s
import w5.b_2
import w9.I_2
import x9.k_2
import x9.m_2

suspend fun <R> combineInternal(
    collector: FlowCollector<R>,
    flows: Array<Flow<*>>,
    transform: Function3<FlowCollector<R>, Array<Any?>, Continuation<Unit>, Any?>
): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
    // runs the combining block undispatched in a scope bound to the caller
    val block = k_2(flows, I_2.a, transform, collector, null)
    val coroutine = m_2(continuation, continuation.context)
    val result = b_2.p(coroutine, coroutine, block)
    if (result === COROUTINE_SUSPENDED) result else Unit
}

// Completes the timeout coroutine with the block's immediate result, ignoring its own timeout cancellation
fun <T> setupTimeout(coroutine: F0_2<T?>, block: suspend CoroutineScope.() -> T): Any? {
    val handle = M_2.b(coroutine.d.context).j(coroutine.e, coroutine, coroutine.c)
    H0.I_2.n(coroutine, W_2(handle))
    var result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        s(e, false)
    }
    // Stays suspended when the block suspends or when the completion state is q0_2.b.
    var returned: Any? = COROUTINE_SUSPENDED
    if (result !== COROUTINE_SUSPENDED) {
        val state = coroutine.k0(result)
        if (state !== q0_2.b) {
            if (state is s) {
                val exception = state.a
                if (exception !is TimeoutCancellationException || exception.a !== coroutine) {
                    throw exception
                }
                if (result is s) {
                    throw result.a
                }
            } else {
                result = q0_2.a(state)
            }
            returned = result
        }
    }
    return returned
}

suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A zero or negative timeout returns null without running the block.
    if (timeMillis <= 0L) return null
    var coroutine: F0_2<T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = F0_2<T?>(timeMillis, uCont)
            coroutine = timeoutCoroutine
            setupTimeout(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // only this call's own timeout yields null
        if (e.a !== coroutine) {
            throw e
        }
        return null
    }
}
