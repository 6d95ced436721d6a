/*
 * Holds one upcoming order as a parcelable value and derives flags from its delivery, status and
 * auto-order fields each time they are read. isPayButtonLoading is its only mutable field. MOCK is
 * a complete sample built from Carrier.PETSHOP, a pickup terminal and fifteen placeholder
 * products.
 */
package checkout.model

import android.os.Parcelable
import app.profile.ProfileRecipient
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.AutoOrderStatus
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.NotificationType
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import ru.teldevex.petshop.network.models.type.OrderType
import ru.teldevex.petshop.network.models.type.TerminalType

@Parcelize
data class UpcomingOrder(
    val id: Int,
    val delivery: Delivery,
    val orderStatus: OrderStatus,
    val notificationType: NotificationType,
    val recipient: ProfileRecipient?,
    val payment: Payment?,
    val products: List<Product>,
    val cost: Int,
    val discount: Int,
    val addedBonuses: Int,
    val paid: Boolean,
    val autoOrderPatternId: Int?,
    val autoOrderPatternStatus: AutoOrderStatus?,
    val orderNumber: String?,
    val orderType: OrderType,
    var isPayButtonLoading: Boolean,
) : Parcelable {

    /**
     * This depends on the declaration order of OrderStatusCode, so reordering those constants
     * changes the result. A null code matches no branch and gives false.
     */
    val isProcessing: Boolean
        get() {
            // True for the first four OrderStatusCode constants
            return when (orderStatus.code?.ordinal) {
                0, 1, 2, 3 -> true
                else -> false
            }
        }

    val hasAutoOrder: Boolean
        get() {
            // Both conditions are needed: an id with any other status, or with a null status,
            // gives false. This checks the linked pattern, while isAutoOrder checks only
            // orderType.
            return autoOrderPatternId != null &&
                (autoOrderPatternStatus == AutoOrderStatus.ACTIVE || autoOrderPatternStatus == AutoOrderStatus.NOT_ACTIVE)
        }

    /** An auto-order's order (the order card's auto-order chip). */
    val isAutoOrder: Boolean
        get() = orderType == OrderType.AUTO_ORDER

    /**
     * isCourier and isPickup both read delivery.deliveryType, so any other type makes both false.
     */
    val isCourier: Boolean
        get() {
            return delivery.deliveryType == DeliveryType.COURIER
        }

    val isPickup: Boolean
        get() {
            return delivery.deliveryType == DeliveryType.PICKUP
        }

    val isDeliveryAvailable: Boolean
        get() {
            // Id 1 is the id of Carrier.PETSHOP, so an order carried by it reports false.
            return delivery.carrier.id != 1
        }

    companion object {

        @JvmField
        val MOCK = UpcomingOrder(
            id = -1,
            delivery = Delivery(
                orderKind = "delivery_mock",
                carrier = Carrier.PETSHOP,
                deliveryType = DeliveryType.PICKUP,
                typePickup = TypePickup(
                    trackingNumber = "pickup tracking number",
                    terminal = Terminal(
                        id = -1,
                        name = "mock_terminal",
                        type = TerminalType.STORE,
                        address = Address(
                            cityId = -1,
                            lat = 53.123,
                            lng = 53.123,
                            region = "mock_region",
                            city = "mock_city",
                            street = "mock_street",
                        ),
                        hintComingDays = null,
                        metro = null,
                        workingDays = null,
                    ),
                    deliveryDate = DeliveryDate(LocalDate.now()),
                ),
                typeCourier = TypeCourier(
                    courierInformation = CourierInformation("Иван", "+7 (999) 000-00-00"),
                    trackingNumber = "courier tracking number",
                    deliveryDate = DeliveryDate(LocalDate.now()),
                    timeInterval = null,
                    address = null,
                )
            ),
            orderStatus = OrderStatus("mock_order_status", OrderStatusCode.WAITING_PAYMENT),
            notificationType = NotificationType.PHONE,
            recipient = null,
            payment = Payment.DEFAULT,
            products = buildList<Product> {
                // This adds fifteen products whose third argument is the index as text, "0"
                // through "14", with empty strings for the first two.
                repeat(15) {
                    add(Product("", "", "$it"))
                }
            },
            cost = 2000,
            discount = 200,
            addedBonuses = 400,
            paid = false,
            autoOrderPatternId = 23874623,
            autoOrderPatternStatus = AutoOrderStatus.ACTIVE,
            orderNumber = "PS-12345",
            orderType = OrderType.BASE,
            isPayButtonLoading = false
        )
    }

}
