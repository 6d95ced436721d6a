package selection

import cart.sheet.OrderDataChoiceViewState
import checkout.adapter.CheckoutItem

/** The order-data sheet's selected row (the first one marked selected), or null while none is. */
fun OrderDataChoiceViewState.selectedItem(): CheckoutItem? = items?.firstOrNull { it.isSelected }
