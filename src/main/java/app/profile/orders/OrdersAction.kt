/*
 * Sealed set of view actions that the orders tab sends to its view model, so a when over them can
 * cover every case without an else branch.
 */
package app.profile.orders

import androidx.fragment.app.FragmentManager
import checkout.model.UpcomingOrder
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.ui.screens.BackNavigable

sealed class OrdersAction : ViewAction {
    object Idle : OrdersAction()

    data class DetailsButtonClick(
        val order: UpcomingOrder,
        val previousTitle: String
    ) : OrdersAction()

    data class HandleError(val error: Throwable) : OrdersAction()
    object Reload : OrdersAction(), BackNavigable

    object Dismiss : OrdersAction()
    /**
     * The fragment passes its childFragmentManager here, so handlers get a manager scoped to the
     * orders tab.
     */
    data class PayButtonClick(
        val order: UpcomingOrder,
        val fragmentManager: FragmentManager
    ) : OrdersAction()

    data class RepeatOrder(
        val order: UpcomingOrder,
        val fragmentManager: FragmentManager
    ) : OrdersAction()

    data class TrackingNumberAction(val url: String?) : OrdersAction()
}
