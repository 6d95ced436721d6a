/*
 * Routes a single value to a form or sheet chosen by kind. Last-name and text changes become
 * view-model events, and a delivery type becomes a ProductEvent passed to target. Case 2 ignores
 * the value.
 */
package addrecipient

import bindings.EditCommunicationBinding
import delivery.DeliveryType
import app.presentation.factory.EditCommunicationSheet
import app.productdetail.state.ProductEvent
import profileedit.BaseEditAction
import profile.edit.BaseEditBottomSheet

class ValueHandler(@JvmField val kind: Int, @JvmField val target: Any) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                (target as AddRecipientBottomSheet).viewModel.dispatch(FormEvent.LastNameInput(value as String))
                return Unit
            }

            1 -> {
                (target as BaseEditBottomSheet).viewModel.dispatch(BaseEditAction.TextChanged(value as String))
                return Unit
            }

            2 -> {
                // Returns a new binding over the sheet's existing view. requireView throws if the
                // view has not been created yet or has already been destroyed.
                return EditCommunicationBinding.bind((target as EditCommunicationSheet).requireView())
            }

            else -> {
                val event = ProductEvent.DeliveryTypeClicked(value as DeliveryType)
                (target as Function1<ProductEvent, Any?>).invoke(event)
                return Unit
            }
        }
    }
}
