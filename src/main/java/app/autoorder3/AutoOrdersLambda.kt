/*
 * One callback class that does one of two jobs, chosen by kind.
 */
package app.autoorder3

import androidx.compose.ui.layout.Placeable
import app.autoorder5.setItemActive
import app.autoorder5.AutoOrderViewState

class AutoOrdersLambda(
    private val value: Int,
    private val kind: Int,
    private val target: Any?,
) : (Any) -> Unit {

    override fun invoke(receivedParam: Any) {
        when (kind) {
            // Error path for a failed status edit: it shows the error, then sets the item at index
            // value back to inactive. The target and argument casts throw if their types differ.
            0 -> {
                val cause = receivedParam as Throwable
                val viewModel = target as AutoOrdersViewModel
                viewModel.errorHandler.showError(cause)
                val currentState = viewModel.getCurrentState()
                val oldState = currentState
                val selectedIndex = value
                val newState = (oldState as AutoOrderViewState).setItemActive(
                    selectedIndex,
                    false
                )
                viewModel.setCurrentState(newState)
            }
            else -> {
                // Any other kind places target at x 0 and y value.
                val placementScope = receivedParam as Placeable.PlacementScope
                with(placementScope) {
                    (target as Placeable).placeRelative(0, value)
                }
            }
        }
    }
}
