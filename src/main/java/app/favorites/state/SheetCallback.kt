package app.favorites.state

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.callcenter4.CallCenterEvent
import app.callcenter4.CallCenterState
import app.autoorder7.FrequencyValue
import app.events.OrderContentState
import app.events.OrderContentState.Companion.withFrequencyType
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel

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
            // Kind 1 (product card favourite toggle, R8-merged; productcard.ProductCardView declared nowhere) stands in
            // SheetCallbackOtherParts.kt, out for good.
            else -> {
                // The cast only checks that a failure is passed in; the error itself is not used.
                value as Throwable
                val autoOrderViewModel = owner as AutoOrderViewModel
                val content = autoOrderViewModel.currentState as? OrderContentState.Content
                // State is left unchanged unless the current state is Content.
                if (content != null) {
                    val frequencyValue = payload as FrequencyValue
                    autoOrderViewModel.setCurrentState(
                        autoOrderViewModel.withDerivedState(
                            content.withFrequencyType(frequencyValue.type, false)
                        )
                    )
                }
            }
        }
    }
}
