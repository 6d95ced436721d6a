package calendar

import app.catalog.model.ProductFilter
import app.catalog.model.ProductFilterProperty
import ru.teldevex.petshop.network.models.request.ProductPropertyListBody
import ru.teldevex.petshop.network.models.request.ProductPropertyValueBody
import ru.teldevex.petshop.network.models.request.ProductsRequestBody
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

fun List<ProductFilterProperty>.findItemById(id: Int): ProductFilterProperty? =
    this.find { productFilterProperty -> productFilterProperty.id == id }

fun buildPathString(
    pathSize: Int,
    pathIndexArray: IntArray,
    refIndexArray: Array<String?>,
    intArray: IntArray
): String {
    return StringBuilder("$").also { path ->
        for (i in 0 until pathSize) {
            // scopes 1 and 2 append the index, scopes 3 to 5 the name
            when (pathIndexArray[i]) {
                1,
                2 -> {
                    path
                        .append('[')
                        .append(intArray[i])
                        .append(']')
                }
                3,
                4,
                5 -> {
                    path.append('.')
                    // A null name still leaves the dot, so "$." can appear with no name after it.
                    refIndexArray[i]?.also { path.append(it) }
                }
            }
        }
    }.toString()
}

fun ProductFilter.filterSelected(): ProductFilter? {
    val selectedProperties = this.properties.map { productFilterProperty ->
        productFilterProperty.withValues(productFilterProperty.values.filter { it.isSelected })
    }.filter {
        it.values.isNotEmpty()
    }
    // Returns null only when the filter had no properties at all. With properties but none
    // selected, the result has an empty property list.
    return withProperties(selectedProperties).takeIf { this.properties.isNotEmpty() }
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

fun ProductFilter.toRequestBody(): ProductsRequestBody {
    val mascaraPriceMin = priceRange.selectedValues?.min
    val mascaraPriceMax = priceRange.selectedValues?.max
    val mascaraWeightMin = weightRange.selectedValues?.min
    val mascaraWeightMax = weightRange.selectedValues?.max
    return ProductsRequestBody(
        mascaraPriceMin,
        mascaraPriceMax,
        mascaraWeightMin,
        mascaraWeightMax,
        properties.map { productFilterProperty ->
            ProductPropertyListBody(
                productFilterProperty.id,
                productFilterProperty.values.map { productFilterPropertyValue ->
                    ProductPropertyValueBody(productFilterPropertyValue.id)
                }
            )
        }
    )
}

fun List<CalendarItem>.joinItemValues(): String {
    val stringBuilder = StringBuilder()
    forEachIndexed { index, duration ->
        stringBuilder.append(duration.value)
        when (index) {
            // The last value gets no separator, and the one before it gets " и ". For example,
            // ["1","2","3"] joins to "1, 2 и 3".
            size - 1 -> return@forEachIndexed
            size - 2 -> stringBuilder.append(" и ")
            else -> stringBuilder.append(", ")
        }
    }
    return stringBuilder.toString()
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
