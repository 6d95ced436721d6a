/*
 * Actions the auto-order blocker sheet sends to its view model: confirm the choice, or pick a
 * delivery summary row.
 */
package cart.autoorder.blocker

import app.cart.adapter.CartListItem
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class AutoOrderBlockerAction: ViewAction {

    object Continue : AutoOrderBlockerAction()
    data class DeliveryButtonClick(val type: CartListItem.SummaryItem.SummaryType) : AutoOrderBlockerAction()

}
