/*
 * Defers applying the given promo-code body to the cart until the returned lambda receives a
 * token.
 */
package app.di.graph

import ru.teldevex.petshop.network.models.request.CartPromoCodeBody

internal fun applyPromoCodeSuspend(
    repository: CartRepository,
    body: CartPromoCodeBody,
): suspend (String) -> Any? = { token ->
    repository.cartApi.applyPromoCode(token, body)
}
