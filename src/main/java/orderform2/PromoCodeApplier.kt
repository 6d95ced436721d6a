/*
 * Applies or resets a promo code. It shows progress text, calls the change use case, stores the
 * returned code with a matching action mode, then posts a success message.
 */
package orderform2

import analytics2.CartPromoCodeResultEvent
import app.cart3.PromoCode
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView
import ru.teldevex.petshop.beldador.R

private class PromoCodeApplier(
    private val viewModel: OrderFormViewModel,
    private val promoCode: String,
    private val progressText: String
) {

    suspend fun apply() {
        // Before the request, the first field is replaced with progressText, while the current
        // description and title are kept.
        viewModel.updatePromocodeState(
            true,
            false,
            actionMode = null,
            promoCode = { current ->
                PromoCode(progressText, current?.description.orEmpty(), current?.title.orEmpty())
            }
        )
        // If this call throws, none of the later updates, messages or tracking run.
        val newPromoCode = viewModel.orderFormDepsManager
            .changePromoCodeUseCase(promoCode)

        viewModel.updatePromocodeState(
            false,
            false,
            actionMode = when {
                // A returned code that is null or empty offers APPLY again, as after a reset; any
                // other code offers CANCEL.
                newPromoCode.promoCode?.code.isNullOrEmpty() -> PromocodeInputView.ActionMode.APPLY
                else -> PromocodeInputView.ActionMode.CANCEL
            },
            promoCode = { newPromoCode.promoCode }
        )
        val dependencies = viewModel.dependencies
        val message = dependencies.context.getString(
            when {
                // An empty input string picks the reset message and also skips the success
                // tracking below.
                promoCode.isEmpty() -> R.string.promo_code_reset_message
                else -> R.string.promo_code_changed_message
            }
        )
        dependencies.mainSuccessAction.accept(message)
        if (promoCode.isNotEmpty()) {
            dependencies.analytics.track(CartPromoCodeResultEvent(promoCode, true))
        }
    }
}
