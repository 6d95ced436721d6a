/*
 * Starts input-method sessions. invoke builds a state flow from InterceptorReader and collects it
 * with InputSessionStarter, which calls start on each handle it receives. Collection must outlive
 * the caller's scope, so invoke has no normal return path.
 */
package app.compose.platform

import app.collect.FlowCollectors
import app.observe.StateFlows

class StartInputMethodCollector(
    private val interceptor: TextInputInterceptorChain,
    private val session: InputSessionScope,
    private val request: InputMethodRequest,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val interceptorFlow = StateFlows.fromBlock(InterceptorReader(interceptor))
        FlowCollectors.collectLatest(interceptorFlow, InputSessionStarter(session, request))
        // Reaching this line means the flow completed, which is treated as an illegal state: error
        // throws IllegalStateException.
        error("Interceptors flow should never terminate.")
    }
}

class InterceptorReader(
    private val interceptor: TextInputInterceptorChain
) : () -> Any? {
    // Reading the interceptor never yields a value
    override fun invoke(): Any? = throw NullPointerException()
}

class InputSessionStarter(
    private val session: InputSessionScope,
    private val request: InputMethodRequest,
) : suspend (InputMethodHandle) -> Unit {
    override suspend fun invoke(handle: InputMethodHandle) {
        handle.start()
    }
}
