/*
 * Defers changing a cart line's quantity until a token arrives; the parameters take count before
 * productId, while the API call takes them the other way round.
 */
package app.di.graph

import ru.teldevex.petshop.network.models.request.EditCartBody
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType

internal fun editCartSuspend(
    repository: CartRepository,
    type: SuggestProductsBlockType?,
    count: Int,
    productId: Int,
): suspend (String) -> Any? = { token ->
    repository.cartApi.editCartProduct(token, type?.value, productId, EditCartBody(count))
}
