/*
 * Carries the promo code field's loading, error, input and code state for partial row updates.
 */
package app.checkout

import app.cart3.PromoCode
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView

data class PromoCodePayload(
	val isLoading: Boolean,
	val isError: Boolean,
	val inputState: PromocodeInputView.InputState,
	val promoCode: PromoCode?,
)
