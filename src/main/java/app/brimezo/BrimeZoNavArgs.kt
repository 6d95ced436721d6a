/*
 * Parcelable arguments for the goods-in-order sheet.
 */
package app.brimezo

import android.os.Parcelable
import app.cart3.DeliveryType2 as CartType
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import checkout.model.OrderProduct
import checkout.model.OrderReceipt

/**
 * Parcelize generates the parceling code, so every property must be a parcelable type; product
 * entries may be null.
 */
@Parcelize
data class BrimeZoNavArgs(
    val title: String,
    val products: List<OrderProduct?>,
    val cartType: CartType?,
    val receipt: OrderReceipt?,
    val orderType: LegacyOrderType,
    val isProductClickable: Boolean
) : Parcelable
