/*
 * Describes one cart's contents and checkout state as a Parcelable value. Its defaults give an
 * empty cart that cannot be ordered, with auto-order off, no bonuses and no promo code.
 */
package app.cart3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType

@Parcelize
data class CartDetails(
    val cartProducts: List<CartProduct> = emptyList(),
    val autoOrderStatus: AutoOrderStatusType = AutoOrderStatusType.OFF,
    val availableBonuses: Int = 0,
    val receipt: ReceiptInfo = ReceiptInfo(),
    val promoCode: PromoCode? = null,
    val forFreeDelivery: Int? = null,
    val availableOrder: Boolean = false,
    val informers: List<Informer>? = null,
    val isUpdating: Boolean = false,
) : Parcelable
