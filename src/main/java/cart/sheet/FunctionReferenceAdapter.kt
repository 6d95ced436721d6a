package cart.sheet

import app.base.viewmodel.BaseViewModel
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/** The screen's action callback: hands each action to the view model's handleAction. */
class FunctionReferenceAdapter<A : ViewAction>(private val viewModel: BaseViewModel<*, A, *, *>) : (A) -> Unit {
    override fun invoke(action: A) = viewModel.handleAction(action)
}
