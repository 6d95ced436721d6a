package app.cart6

import androidx.compose.runtime.saveable.SaverScope
import app.cart3.DeliveryType
import app.layout.CollapsingToolbarState

// kind 0 ignores a cart action; any other kind saves the toolbar state as a list of its offsets
class CartFunction(val kind: Int) : Function2<Any, Any, Any> {
    override operator fun invoke(p1: Any, p2: Any): Any {
        // Any kind other than 0 runs the saver branch, so both arguments must match its casts or a
        // ClassCastException is thrown.
        return when (kind) {
            0 -> {
                // The casts make a call with the wrong argument types fail here instead of being
                // silently ignored.
                p1 as Int; p2 as DeliveryType; Unit
            }

            else -> {
                val value = p1 as SaverScope
                val field = p2 as CollapsingToolbarState
                // Max offset comes first, then the current offset; restoring must read them in
                // that order.
                return listOf(field.maxOffset.floatValue, field.offset.floatValue)

            }
        }
    }
}
