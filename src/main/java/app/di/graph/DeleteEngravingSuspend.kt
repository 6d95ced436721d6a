/*
 * Defers removing one engraving from a cart product until a token arrives.
 */
package app.di.graph

internal fun deleteEngravingSuspend(
    repository: CartRepository,
    productId: Int,
    engravingId: Int,
): suspend (String) -> Any? = { token ->
    repository.cartApi.deleteEngraving(token, productId, engravingId)
}
