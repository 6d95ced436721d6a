/*
 * Adapts a ViewAction callback so every invoked action is forwarded to the view model's
 * handleActions.
 */
package app.cart.action

import app.base.viewmodel.ViewAction

internal class ShowErrorFunction(private val viewModel: CartViewModel) : (ViewAction) -> Unit {
    override fun invoke(action: ViewAction) {
        viewModel.handleActions(action)
    }
}
