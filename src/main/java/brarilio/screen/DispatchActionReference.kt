package brarilio.screen

import app.base.viewmodel.BaseViewModel
import feature.login.registration.RegistrationViewModel
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

// Bound reference to dispatchAction of one of the supported view models.
class DispatchActionReference : (ViewAction) -> Unit {
    /**
     * 0 for BrariLioViewModel, 1 for RegistrationViewModel; both branches make the same
     * call.
     */
    private val variant: Int
    private val receiver: BaseViewModel<*>

    constructor(viewModel: BrariLioViewModel) {
        variant = 0
        this.receiver = viewModel
    }

    constructor(viewModel: RegistrationViewModel) {
        variant = 1
        this.receiver = viewModel
    }

    /**
     * Forwards the action to the bound view model's dispatchAction.
     */
    override operator fun invoke(action: ViewAction) {
        when (variant) {
            0 -> receiver.dispatchAction(action)
            else -> receiver.dispatchAction(action)
        }
    }
}
