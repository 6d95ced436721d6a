/*
 * Runs the request that changes an order's payment type as a two-state coroutine bound to one
 * version and payment type. invoke builds a fresh instance through create, which holds the order
 * id, then starts invokeSuspend in state 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.order.payment

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import request.RequestDefaults
import ru.teldevex.petshop.network.models.request.SetPaymentTypeBody

internal class SetPaymentTypeContinuation(
    val repository: OrdersRepository,
    val version: Int,
    val paymentType: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (String, Continuation<Unit>) -> Any? {

    /**
     * State 0 means the request has not been issued yet, 1 means it has; any other value throws.
     */
    var label: Int = 0

    var orderId: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SetPaymentTypeContinuation(repository, version, paymentType, completion as Continuation<Any?>).apply {
            orderId = value
        }

    override fun invoke(p1: String, p2: Continuation<Unit>): Any? {
        // Each call runs on a new instance, so the label and orderId of this object are never
        // reused between calls.
        return (create(p1, p2) as SetPaymentTypeContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                @Suppress("NAME_SHADOWING")
                val version = version
                val paymentType = paymentType
                // Set before the call so that a suspended request resumes into state 1, which
                // returns its result or rethrows its failure.
                label = 1
                return repository.ordersApi.setPaymentType(
                    orderId as String,
                    RequestDefaults.DEFAULT,
                    version,
                    SetPaymentTypeBody(paymentType),
                this
                )
            }

            1 -> return result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

}
