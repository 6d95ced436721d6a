/*
 * View states for the order form: Idle; Content, holding the checkout items and the cart's
 * delivery type; and Error, carrying a throwable.
 */
package orderform2

import app.cart3.DeliveryType2
import app.checkout.CheckoutState
import app.ui.screens.ErrorProvider
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class OrderFormState : ViewState {

    object Idle : OrderFormState()

    data class Content(
        val items: List<CheckoutState>,
        val cartType: DeliveryType2
    ) : OrderFormState()

    /**
     * The throwable is what ErrorProvider reads.
     */
    data class Error(override val error: Throwable) : OrderFormState(), ErrorProvider
}
