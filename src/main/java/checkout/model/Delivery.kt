package checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.DeliveryType

/**
 * How an order is delivered: the delivery's name (orderKind), its carrier and type, and the pickup or courier
 * details (either, both or neither may be present).
 */
@Parcelize
data class Delivery(
    val orderKind: String,
    val carrier: Carrier,
    val deliveryType: DeliveryType,
    val typePickup: TypePickup?,
    val typeCourier: TypeCourier?,
) : Parcelable {
    // the names the order card and the order views read them by
    val pickupDetails get() = typePickup
    val courierDetails get() = typeCourier
}
