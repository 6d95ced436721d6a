/*
 * Handles the delivery schedule sheet's actions, starting from a state that holds the pattern from
 * its args. When an order is opened, it passes the order id to the order coordinator, with the
 * previous title or an empty string if there is none. Factory supplies the args at runtime, and
 * the other dependencies are injected.
 */
package app.deliveryschedule

import app.dialog.BaseScreenViewModel
import app.error.ErrorHandler
import app.screens.AutoOrderScreenListener as AutoOrderCoordinator
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class DeliveryScheduleViewModel @AssistedInject constructor(
    @Assisted private val args: DeliveryScheduleNavArgs,
    exceptionHandler: ErrorHandler,
    private val orderCoordinator: AutoOrderCoordinator,
) : BaseScreenViewModel<DeliveryScheduleNavArgs, OrderScreenAction, DeliveryScheduleViewState>(
    DeliveryScheduleViewState(autoOrderPattern = args.autoOrderPattern), exceptionHandler
) {

    override fun handleAction(action: OrderScreenAction) {
        super.handleAction(action)
        when (action) {
            is OrderScreenAction.OpenOrderScreen -> orderCoordinator.onItemSelected(action.orderId, args.previousTitle ?: "")
        }
    }

    @AssistedFactory
    interface Factory {

        fun create(args: DeliveryScheduleNavArgs): DeliveryScheduleViewModel
    }
}
