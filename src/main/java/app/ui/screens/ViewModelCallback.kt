/*
 * Runs one of four callbacks chosen by the integer kind fixed at construction, casting the
 * incoming value and the stored target to the types that branch expects. Kind 0 opens the call
 * center from a top-bar fragment, 1 clears a Boolean Compose state, 2 forwards a delivery blocker
 * click, and any other kind handles an auto-order error. A kind paired with the wrong target fails
 * with ClassCastException when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.autoorder.state.AutoOrderViewState
import cart.autoorder.blocker.AutoOrderBlockerAction
import app.blocker.ZeroBlockerFragment
import app.blocker.model.BlockerItem
import app.callcenter2.CallCenterNavigator
import app.callcenter.CallCityArgs
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel

/**
 * Обработчик событий, выбираемый по [kind] и применяемый к [target].
 */
class ViewModelCallback<T : Any>(
    val kind: Int,
    val target: T,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> kotlin.run {
                // A null value passes this nullable cast, but args!! then throws
                // NullPointerException.
                val args = value as CallCityArgs?
                CallCenterNavigator().show((target as BaseTopBarFragment<*, *, *, *>).activity, args!!)
            }
            1 -> kotlin.run {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value = false
            }
            2 -> kotlin.run {
                val type = value as BlockerItem.Delivery.Type
                (target as ZeroBlockerFragment).viewModel.dispatch(
                    AutoOrderBlockerAction.DeliveryButtonClick(type),
                )
            }
            else -> kotlin.run {
                val error = value as Throwable
                val viewModel = target as AutoOrderViewModel
                // Only a Content state has its refreshing flag cleared; the error is passed to the
                // error handler in every case.
                val state = viewModel.currentState as? AutoOrderViewState.Content
                if (state != null) {
                    viewModel.update(
                        AutoOrderViewModel.resetDerivedState(AutoOrderViewState.setRefreshingProgress(state, false)),
                    )
                }
                viewModel.viewModelDependencies.errorHandler.handleError(error)
            }
        }
    }
}
