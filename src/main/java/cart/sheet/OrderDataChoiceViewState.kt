/*
 * Holds the sheet's item list, null until built, and the save button's loading flag.
 */
package cart.sheet

import checkout.adapter.CheckoutItem
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class OrderDataChoiceViewState(
    val items: List<CheckoutItem>? = null,
    val isButtonLoading: Boolean = false
) : ViewState
