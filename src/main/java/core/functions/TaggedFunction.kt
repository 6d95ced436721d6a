/*
 * Single Function1 whose behavior is chosen by id. Case 0 only checks the types of its argument
 * and receiver, case 1 maps a product list, and every other id turns a position into a
 * variant-select event for a callback. A wrong argument or receiver type fails with
 * ClassCastException.
 */
package core.functions

import app.presentation.factory.EditCommunicationNavArgs
import app.product5.Product
import app.productdetail.state.ProductEvent
import order.updates.FavoritesUpdateResult

internal class TaggedFunction(
    private val id: Int,
    private val receiver: Any?
) : Function1<Any?, Any?> {

    override operator fun invoke(it: Any?): Any? {
        when(id) {
            0 -> {
                // nothing is restored from the saved state
                it as EditCommunicationNavArgs
                (receiver as SharedDefaults).javaClass
                return Unit
            }
            1 -> {
                val products = it as List<*>
                val result = receiver as FavoritesUpdateResult
                // Returns a new list in which every element goes through selectVariant with the
                // result's productId and hasFavorites.
                return products.map { product -> (product as Product).selectVariant(result.productId, result.hasFavorites) }
            }
            else -> {
                val position = it as Int
                val event = ProductEvent.OnVariantSelect(position)
                (receiver as (ProductEvent) -> Unit).invoke(event)
                return Unit
            }
        }
    }
}
