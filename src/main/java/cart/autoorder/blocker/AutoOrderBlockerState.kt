/*
 * Immutable screen state holding the list rows and the title; copyWithItems replaces only the rows
 * and keeps the title.
 */
package cart.autoorder.blocker

import app.cart.adapter.CartListItem
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class AutoOrderBlockerState(
    val items: List<CartListItem>,
    val title: String
) : ViewState {

    fun copyWithItems(items: ArrayList<CartListItem>) = copy(items = items)

}
