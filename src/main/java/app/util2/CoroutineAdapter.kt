/*
 * Lets one object act as a fling animation, a flow or a Retrofit callback, reading delegate as
 * whatever type the called method needs. animate hands delegate to ScrollAnimations with a spec
 * built from the velocity. collect picks its path from adapterType. The two Retrofit callbacks end
 * a suspended call by resuming delegate as a continuation. Each cast runs at call time, so a
 * delegate of the wrong type only fails with ClassCastException when that method is called.
 */
package app.util2

import B.E_2
import collectors.MappingCollector
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CoroutineAdapter(
    val adapterType: Int,
    val delegate: Any
) : FlingAnimation<Any, y.s>, Flow<Any>, Callback<Any> {

    override suspend fun animate(
        scope: E_2,
        initialValue: Float,
        velocity: Float,
        block: FlingProgress.Listener
    ): Any? =
        ScrollAnimations.animate(
            scope,
            initialValue,
            B8.i_2.a(0.0f, velocity, 28),
            delegate as y.y_2,
            block
        )

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any>) {
        when (adapterType) {
            // Type 1 treats delegate as an upstream flow and collects it through a
            // MappingCollector built on the caller's collector; any other type treats delegate as
            // a suspend block.
            1 -> {
                val appgardMapping = MappingCollector(collector)
                (delegate as Flow<Any>).collect(appgardMapping)
            }

            else -> {
                // runs the delegate block with the collector in its own scope
                coroutineScope { (delegate as suspend CoroutineScope.(FlowCollector<Any>) -> Unit)(this, collector) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val continuation = delegate as CancellableContinuation<Any>
        if (response.isSuccessful) {
            val body = response.body()
            // A successful response with a null body becomes an exception naming the interface
            // method, read from the request's Invocation tag; the !! throws if that tag is absent.
            if (body == null) {
                val invocation: Invocation = call.request().tag(Invocation::class.java)!!
                continuation.resumeWithException(
                    KotlinNullPointerException(
                        "Response from ${invocation.method().declaringClass.name}.${invocation.method().name} was null but response body type was declared as non-null"
                    )
                )
            } else {
                continuation.resume(body)
            }
        } else {
            // Non-2xx responses resume with HttpException, which carries the response.
            continuation.resumeWithException(HttpException(response))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        (delegate as CancellableContinuation<Any>).resumeWithException(throwable)
    }
}
