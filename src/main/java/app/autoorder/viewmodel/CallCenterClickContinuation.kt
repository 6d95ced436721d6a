/*
 * Builds call-center arguments from the city of the currently selected location and has the view
 * model emit a navigation effect that opens the call-center bottom sheet.
 */
package app.autoorder.viewmodel

import app.events.NavigationEffect
import kotlinx.coroutines.CoroutineScope
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel
import ui.brush.CallCityArgsFactory

class CallCenterClickContinuation(
    private val viewModel: AutoOrderViewModel
) {
    operator fun invoke(scope: CoroutineScope) {
        val args = CallCityArgsFactory.create(viewModel.autoOrderDepsManager.locationInteractor.getSelectedLocation().city)
        viewModel.sendEffect(NavigationEffect.ToCallCenterBottomSheet(args))
    }
}
