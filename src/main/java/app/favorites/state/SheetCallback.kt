package app.favorites.state

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.callcenter4.CallCenterEvent
import app.callcenter4.CallCenterState

/**
 * Shared callback: kind 0 fills the order type grid, kind 1 forwards a favourite toggle,
 * any other kind handles a failure by re-applying the frequency type to the current content.
 */
class SheetCallback(
    val owner: Any?,
    val kind: Int,
    val payload: Any?
) : (Any?) -> Unit {

    /**
     * Every branch casts owner, payload and value without checks; a mismatch with kind throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val gridScope = value as LazyGridScope
                val types = (owner as CallCenterState).types
                val action = payload as (CallCenterEvent) -> Unit
                // Each item sends the type it shows.
                gridScope.items(types) { type ->
                    OrderTypeItem(
                        type = type,
                        onClick = { action(CallCenterEvent.OnCallCenterTypeClick(type)) }
                    )
                }
            }
            // Kinds 1 (product card favourite toggle) and the rest (auto-order frequency failure): R8 merged them
            // in from other parts; they stand in SheetCallbackOtherParts.kt until ProductCardView and AutoOrderViewModel come in.
        }
    }
}
