/*
 * Wraps a product id, count and delivery type into CatalogIntent.OnRangeSelected and passes it to
 * onChange.
 */
package app.search.screen

import app.cart3.DeliveryType2
import app.search.CatalogIntent

internal class TypeAmountHandler(
    private val onChange: (CatalogIntent) -> Unit,
) : (Int, Int, DeliveryType2) -> Unit {

    override fun invoke(productId: Int, count: Int, type: DeliveryType2) {
        onChange(CatalogIntent.OnRangeSelected(productId, count, type))
    }
}
