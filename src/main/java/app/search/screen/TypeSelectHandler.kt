/*
 * Turns a product id and delivery type into a CatalogIntent.OnTypeRemoved intent for onSelect.
 */
package app.search.screen

import app.cart3.DeliveryType2
import app.search.CatalogIntent

internal class TypeSelectHandler(
    private val onSelect: (CatalogIntent) -> Unit,
) : (Int, DeliveryType2) -> Unit {

    override fun invoke(productId: Int, type: DeliveryType2) {
        onSelect(CatalogIntent.OnTypeRemoved(productId, type))
    }
}
