/*
 * Turns a target and an integer kind into one no-argument callback. Each call casts the target to
 * the type that kind expects and runs that kind's action, so a mismatched pair throws
 * ClassCastException. Kinds 0 to 5 each have a branch; any other kind sends a recipient click to
 * an order form's view model.
 */
package app.presentation.factory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.components.ComponentManager
import app.di3.AppComponent
import app.ui.state.StateHolder
import orderform2.CheckoutAction
import orderform2.OrderFormFragment
import myorders.MyOrdersFragment
import myorders.MyOrdersNavArgs
import app.product5.ProductDetails
import ru.teldevex.petshop.network.models.type.CommunicationType
import ru.teldevex.roboswag.views.ActionTextView

/**
 * Shared no-argument callback; [kind] selects which action runs against [target].
 */
class ActionDispatcher(
    private val kind: Int,
    private val target: Any
) : () -> Any? {

    /**
     * Needed for the unchecked cast to MutableState<Float> in kind 4.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> with(target as EditCommunicationSheet) {
            val input = when (args.type) {
                CommunicationType.PHONE -> binding.phoneInputView.text
                CommunicationType.EMAIL -> binding.emailInputView.text
            }
            // With no listener set, nothing is reported, yet Submit is still returned.
            onResultListener?.invoke(args.copy(savedState = EditCommunicationSavedState(input)))
            EditCommunicationAction.Submit
        }

        1 -> (target as StateHolder).currentValue()
        2 -> ComponentManager.findComponent<AppComponent>()
            .myOrdersViewModelFactory()
            .create((target as MyOrdersFragment).args as MyOrdersNavArgs)
        3 -> {
            (target as ActionTextView).actionListener.invoke()
            Unit
        }

        4 -> {
            val state: State<Float> = target as MutableState<Float>
            // Mirrors the value about 0.75, so 0.5 gives 1.0 and 0.2 gives 1.3; exactly 1.0 stays
            // 1.0.
            if (state.value != 1.0f) {
                1.5f - state.value
            } else {
                1.0f
            }
        }

        // Returns the target unchanged.
        5 -> target as ProductDetails
        else -> {
            (target as OrderFormFragment).viewModel.onAction(CheckoutAction.RecipientClick(target.getInternalFragmentManager()))
            Unit
        }
    }
}
