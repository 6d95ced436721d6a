/*
 * Applies or removes a promo code while the input shows as busy, then sets the button to cancel
 * when a code came back and to apply otherwise.
 */
package app.cart.action

import analytics2.CartPromoCodeResultEvent
import app.R
import app.promo.ui.PromoButtonState

internal suspend fun CartViewModel.onPromoCodeClicked(
    promoText: String,
    fullText: String,
) {
    updateInputState(isBusy = true, hasError = false, buttonState = null) { fullText }
    val result = applyPromoCode(promoText)
    val buttonState = if (result.promoCode?.code.isNullOrEmpty()) PromoButtonState.APPLY
    else PromoButtonState.CANCEL
    updateInputState(isBusy = false, hasError = false, buttonState = buttonState) {
        result.promoCode?.code.orEmpty()
    }
    // An empty promoText counts as a removal; only non-empty codes are tracked in analytics,
    // always with a success flag.
    val messageId = if (promoText.isEmpty()) R.string.cart_promocode_removed
    else R.string.cart_promocode_applied
    cartDeps.mainSuccessAction.post(resources.getString(messageId))
    if (promoText.isNotEmpty())
        appDeps.analytics.track(CartPromoCodeResultEvent(promoText, true))
}
