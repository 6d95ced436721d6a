/*
 * Routes a pair of arguments by kind. Kind 0 builds a tracking-number click whose first value may
 * be null, kind 1 adds a favorite to the cart for a delivery type, and any other kind reports a
 * filter toggle from SearchFiltersSheet.
 */
package app.orders.ui

import app.cart3.DeliveryType2
import app.events2.UiEvent
import search.SearchAction
import search.SearchFiltersSheet
import favorites2.FavoriteEvent

class InputLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> (target as (UiEvent) -> Unit).invoke(UiEvent.OnTrackingNumberClick(first as String?, second as String))
        1 -> (target as (FavoriteEvent) -> Unit).invoke(FavoriteEvent.OnFavoriteAddToCartClick(first as Int, second as DeliveryType2))
        else -> {
            val position = first as Int
            val selected = second as Boolean
            val sheet = target as SearchFiltersSheet
            // The sheet's current input text goes along with the filter position and state, or
            // null when the view has no text.
            sheet.viewModel.handleAction(SearchAction.FilterSelected(position, selected, sheet.binding.inputView.text?.toString()))
        }
    }
}
