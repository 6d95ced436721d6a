/*
 * Bundles four unrelated one-argument callbacks into one function object, and the constructor's
 * kind picks the branch on each call. Each branch casts lambda and referenceNavigationEvent to the
 * types it needs, so the caller must pass matching objects or a ClassCastException is thrown.
 * Every branch returns Unit.
 */
package app.productui

import actions.InputAction
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import contacts.ContactsState
import ru.teldevex.base_product.variants_dialog.product_variants_list.view.ProductAddedToStockView
import scroll.HeaderScrollState
import states.InputState
import kotlin.math.min

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
class CallbackLambda(
    @JvmField val lambda: Any?,
    @JvmField val kind: Int,
    @JvmField val referenceNavigationEvent: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> {
            (p1 as GraphicsLayerScope).apply {
                val headerState = lambda as HeaderScrollState

                var percentCartCount = 1f
                // Progress is computed only while offset reads zero; otherwise percentCartCount
                // stays at 1.
                if (headerState.values.offset.k() == 0f) {
                    percentCartCount = when {
                        // Value over limit, capped at 1, with a zero limit giving 0 so no division
                        // by zero happens: value 30 and limit 120 give 0.25, and value 200 gives
                        // 1.
                        headerState.values.limit.k() != 0f -> min((headerState.values.value.k() / headerState.values.limit.k()), 1f)
                        else -> 0f
                    }
                }
                val textY = M5.b_2.d(0, 4, percentCartCount)
                    .let { (referenceNavigationEvent as Density).F0(it) }

                n(textY)
                clip = true
            }
            Unit
        }

        1 -> {
            (lambda as (Any?) -> Any?).invoke(InputAction.Submit((referenceNavigationEvent as InputState.Content).value))
            Unit
        }
        0 -> {
            val selectedId = (p1 as Int)
            (lambda as ProductAddedToStockView).product?.let { (referenceNavigationEvent as (Any?, Any?) -> Any?).invoke(it.id, selectedId) }
            Unit
        }
        else->{
            val phone = p1 as String
            (lambda as () -> Any?).invoke()
            (referenceNavigationEvent as ContactsState).actions.onPhoneClick.invoke(phone)
            Unit
        }

    }
}
