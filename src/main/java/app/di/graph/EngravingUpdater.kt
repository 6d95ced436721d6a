/*
 * Replaces the engraving lines of one item slot in a cart. Item, slot and lines are fixed at
 * construction, and the cart id comes with each call.
 */
package app.di.graph

import ru.teldevex.petshop.network.models.request.UpdateEngravedBody

internal class EngravingUpdater(private val repository: CartRepository, private val itemId: Int, private val slot: Int, private val lines: List<String>) {

    suspend operator fun invoke(
        cartId: String,
    ) = repository.cartApi.updateEngraving(
        cartId,
        itemId,
        slot,
        body = UpdateEngravedBody(
            lines,
        ),
    )
}
