/*
 * Cart screen state: either a Loading object with no data, or Content holding what the view shows.
 */
package app.cart.model

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class CartState : ViewState {

    data object Loading : CartState()

    /**
     * Defaults give empty text, null optional fields, a button that is not loading, and
     * Scenario.UnavailableExpress.
     */
    data class Content(
            val title: String = "",
            val cause: String? = null,
            val image: String = "",
            val brand: String = "",
            val description: String? = null,
            val variant: String? = null,
            val isCartButtonLoading: Boolean = false,
            val scenario: Scenario = Scenario.UnavailableExpress,
    ) : CartState()
}
