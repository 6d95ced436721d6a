/*
 * Holds promo code UI state: the displayed code, its button state, and loading and error flags.
 */
package app.promo

import app.cart3.PromoCode
import app.promo.ui.PromoButtonState

data class PromoCodeItem(
    /**
     * 当前展示的优惠券
     */
    val promoCode: PromoCode? = null,

    /**
     * 优惠券按钮状态
     */
    val buttonState: PromoButtonState,
    val isLoading: Boolean,
    val isError: Boolean,
) {
    /**
     * `Default` has no code, an `APPLY` button, and both flags false.
     */
    companion object {
        /**
         * 默认状态
         */
        val Default = PromoCodeItem(null, PromoButtonState.APPLY, false, false)
    }
}
