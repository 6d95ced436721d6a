/*
 * Defers setting an express-cart product's count, wrapped in an edit body, until the lambda gets a
 * token.
 */
package app.di.graph

import ru.teldevex.petshop.network.models.request.EditCartBody

internal fun editExpressCartSuspend(
    repository: CartRepository,
    productId: Int,
    count: Int,
): suspend (String) -> Any? = { token ->
    repository.cartApi.editExpressCartProduct(token, productId, EditCartBody(count))
}
