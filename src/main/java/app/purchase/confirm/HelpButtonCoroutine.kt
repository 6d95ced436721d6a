/*
 * Handles the help button. It shows a loading flag on Content state while the build configuration
 * is read and turned into a navigation target, clears the flag, and then sends a NavigateTo effect
 * with that target.
 */
package app.purchase.confirm

import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel
import payment2.PaymentEffect
import payment2.PaymentState
import ru.midabex.app.feature_purchase.screen.contract.PurchaseConfirmViewAction

internal class HelpButtonCoroutine(
    private val viewModel: PurchaseConfirmViewModel,
) : FlowCollector<PurchaseConfirmViewAction.HelpButton> {
    override suspend fun emit(value: PurchaseConfirmViewAction.HelpButton) {
        viewModel.getCurrentState().let { currentState ->
            viewModel.setCurrentState(
                currentState = (currentState as? PaymentState.Content)?.copy(
                    isHelpButtonLoading = true
                ) ?: currentState
            )
        }

        val navigationTarget = viewModel.depsManager.buildConfigUseCase.invoke().config
            .toNavigationTarget()

        // The flag is cleared before the effect is sent, so the button is no longer loading when
        // navigation starts; non-Content states are left as they are.
        viewModel.getCurrentState().let { currentState ->
            viewModel.setCurrentState(
                currentState = (currentState as? PaymentState.Content)?.copy(
                    isHelpButtonLoading = false
                ) ?: currentState
            )
        }
        viewModel.sendEffect(
            action = PaymentEffect.NavigateTo(destination = navigationTarget)
        )
    }
}
