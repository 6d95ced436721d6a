/*
 * A function object that passes every ViewAction straight to the given view model's handleAction.
 */
package search4

import actions.ViewAction
import app.base.viewmodel.BaseViewModel

class ProductEventHandler(private val viewModel: BaseViewModel) : (ViewAction) -> Unit {
    override fun invoke(action: ViewAction) {
        viewModel.handleAction(action)
    }
}
