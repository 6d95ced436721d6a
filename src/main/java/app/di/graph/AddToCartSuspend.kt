/*
 * Wraps an add-to-cart request in a suspend lambda, so the caller supplies the token only when it
 * runs.
 */
package app.di.graph

import ru.teldevex.petshop.network.models.request.AddToCartBody
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

internal fun addToCartSuspend(
    repository: CartRepository,
    type: SuggestProductsBlockType?,
    productId: Int,
    count: Int,
): suspend (String) -> Any? = { token ->
    repository.cartApi.addCartProduct(token, type?.value, AddToCartBody(productId, count))
}
