/*
 * Identifies a removed cart entry by product, optional engraving and delivery.
 */
package app.cart6

import app.cart3.DeliveryType

data class DeletedId(
    val productId: Int,
    val engravingId: Int?,
    val cartType: DeliveryType,
)
