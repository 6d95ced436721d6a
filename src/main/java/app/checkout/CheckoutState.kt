/*
 * Defines the closed set of row models for the checkout list. Each subclass holds the data and
 * error flags for one section, and an adapter delegate such as ButtonAdapterDelegate claims its
 * rows by checking the subclass type.
 */
package app.checkout

import app.cart3.PromoCode
import app.cart3.Receipt
import app.cart3.ReceiptInfo
import app.cart3.Informer
import checkout.model.DeliveryDate
import app.order3.DeliveryTypeButtonState
import app.pickup4.OrderPickupInfo
import app.profile.ProfileAddress
import app.profile.ProfileRecipient
import checkout.model.DateItem
import checkout.model.Product
import checkout.model.DateInterval
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView
import ru.teldevex.petshop.network.models.response.NotificationTypeScenarioResponse
import ru.teldevex.petshop.network.models.response.PaymentResponse
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import ru.teldevex.petshop.network.models.type.DeliveryType

/**
 * Because the class is sealed, every row type is declared here, so a when over CheckoutState can
 * be exhaustive.
 */
sealed class CheckoutState {

    data class Recipient(
        val recipient: ProfileRecipient?,
        val isErrorState: Boolean
    ) : CheckoutState()

    /**
     * Date and time have separate error flags, so either can be marked in error without the other.
     */
    data class Delivery(
        val deliveryType: DeliveryType?,
        val products: List<Product>,
        val dates: List<DateItem>?,
        val dateInterval: DateInterval?,
        val selectedDeliveryTime: String?,
        val selectedDeliveryDate: DeliveryDate?,
        val isHideDeliveryDays: Boolean,
        val isErrorDateState: Boolean,
        val isErrorTimeState: Boolean,
    ) : CheckoutState()

    /**
     * paymentData is typed as PaymentData, which is itself a CheckoutState subclass, and it may be
     * null.
     */
    data class AutoOrderTimeTable(
        val dates: List<DeliveryDate>,
        val products: List<Product>,
        val receipt: Receipt,
        val isCollapsed: Boolean,
        val paymentData: PaymentData?
    ) : CheckoutState()

    data class PaymentData(
        val selectedPaymentType: PaymentResponse?,
        val deliveryType: DeliveryType?,
        val informers: List<Informer>?,
        val isErrorState: Boolean,
    ) : CheckoutState()

    data class PromoCodeItem(
        val promoCode: PromoCode?,
        val inputState: PromocodeInputView.InputState,
        val isLoading: Boolean,
        val isError: Boolean
    ) : CheckoutState()

    data class OrderFormReceipt(
        val receiptInfo: ReceiptInfo,
        val deliveryCost: Int?,
        val autoOrderStatus: AutoOrderStatusType
    ) : CheckoutState()

    /**
     * All amounts are plain Int values, and no relation between usedBonuses and availableBonuses
     * is enforced here.
     */
    data class Bonuses(
        val availableBonuses: Int,
        val usedBonuses: Int,
        val totalPrice: Int,
    ) : CheckoutState()

    data class AutoOrderPeriod(
        val periodText: String?,
        val isErrorState: Boolean,
    ) : CheckoutState()

    /**
     * Button is the only subclass with a default value, so CheckoutState.Button() builds a row
     * that is not loading.
     */
    data class Button(
        val isLoading: Boolean = false,
    ) : CheckoutState()

    data class NotificationData(
        val selectedNotificationType: NotificationTypeScenarioResponse?,
        val isShowBottomPadding: Boolean,
        val isErrorState: Boolean
    ) : CheckoutState()

    /**
     * The two button states decide the chosen type through the selectedDeliveryType extension.
     * Courier wins when it is selected, then pickup, otherwise the result is null.
     */
    data class DeliveryData(
        val courierButtonState: DeliveryTypeButtonState,
        val pickupButtonState: DeliveryTypeButtonState,
        val selectedAddress: ProfileAddress?,
        val selectedPickup: OrderPickupInfo?,
        val autoFillComment: String?,
        val informers: List<Informer>?,
        val isClickableAddress: Boolean,
        val isErrorTypeState: Boolean,
        val isErrorPointState: Boolean,
    ) : CheckoutState()
}
