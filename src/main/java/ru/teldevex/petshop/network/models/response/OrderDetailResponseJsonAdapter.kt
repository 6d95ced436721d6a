/*
 * Converts an order-detail JSON object to and from OrderDetailResponse using Moshi's streaming
 * reader and writer. The constructor gets one delegate adapter per field type from the supplied
 * Moshi, and both directions route each key through its delegate. fromJson collects values into
 * local nullable variables and then builds the response, throwing when a required key was null or
 * absent. toJson writes all fourteen keys in a fixed order, and no state changes between calls.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.teldevex.petshop.network.models.type.NotificationType
import ru.teldevex.petshop.network.models.type.OrderType

internal class OrderDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailResponse>() {
    /**
     * Key table matched by selectName. A name's position here is its branch number in fromJson
     * (for example, "receipt" is index 9), so inserting or reordering names means renumbering the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "orderStatus", "paid",
            "notificationType", "recipient", "paymentType", "orderNumber", "delivery", "products",
            "receipt", "payUntilDate", "isEstimated", "orderType", "isArchived")

    /**
     * Primitive int adapter for id. payUntilDate and isArchived have no delegates of their own;
     * they reuse orderNumberAdapter and isEstimatedAdapter because their types match.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val orderStatusAdapter: JsonAdapter<OrderStatusResponse> = moshi.adapter(OrderStatusResponse::class.java, emptySet(), "orderStatus")
    /**
     * paid uses the primitive boolean type, so a JSON null cannot be kept and falls to the
     * unexpectedNull check in fromJson.
     */
    private val paidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "paid")
    private val notificationTypeAdapter: JsonAdapter<NotificationType> = moshi.adapter(NotificationType::class.java, emptySet(), "notificationType")
    private val recipientAdapter: JsonAdapter<ProfileRecipientResponse?> = moshi.adapter(ProfileRecipientResponse::class.java, emptySet(), "recipient")
    private val paymentTypeAdapter: JsonAdapter<PaymentResponse> = moshi.adapter(PaymentResponse::class.java, emptySet(), "paymentType")
    private val orderNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderNumber")
    private val deliveryAdapter: JsonAdapter<DeliveryResponse> = moshi.adapter(DeliveryResponse::class.java, emptySet(), "delivery")
    private val productsAdapter: JsonAdapter<List<OrderProductResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, OrderProductResponse::class.java), emptySet(), "products")
    private val receiptAdapter: JsonAdapter<OrderReceiptResponse> = moshi.adapter(OrderReceiptResponse::class.java, emptySet(), "receipt")
    /**
     * Boxed Boolean, so a JSON null yields null instead of an error; isArchived is read and
     * written through this same adapter.
     */
    private val isEstimatedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEstimated")
    private val orderTypeAdapter: JsonAdapter<OrderType?> = moshi.adapter(OrderType::class.java, emptySet(), "orderType")

    /**
     * A present key holding JSON null throws unexpectedNull at once for required fields. A key
     * that never appears throws missingProperty only after the whole object is consumed. Optional
     * fields stay null in both cases, and a repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): OrderDetailResponse {
        var orderId: Int? = null
        var orderStatus: OrderStatusResponse? = null
        var paid: Boolean? = null
        var notificationType: NotificationType? = null
        var recipient: ProfileRecipientResponse? = null
        var paymentType: PaymentResponse? = null
        var orderNumber: String? = null
        var delivery: DeliveryResponse? = null
        var products: List<OrderProductResponse>? = null
        var receipt: OrderReceiptResponse? = null
        var payUntilDate: String? = null
        var isEstimated: Boolean? = null
        var orderType: OrderType? = null
        var isArchived: Boolean? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not listed.
            when (reader.selectName(options)) {
                0 -> orderId = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> orderStatus = orderStatusAdapter.fromJson(reader) ?: throw unexpectedNull("orderStatus", "orderStatus", reader)
                2 -> paid = paidAdapter.fromJson(reader) ?: throw unexpectedNull("paid", "paid", reader)
                3 -> notificationType = notificationTypeAdapter.fromJson(reader) ?: throw unexpectedNull("notificationType", "notificationType", reader)
                // recipient, orderNumber, payUntilDate, isEstimated, orderType and isArchived are
                // optional, so their results are stored as read, null included, without throwing.
                4 -> recipient = recipientAdapter.fromJson(reader)
                5 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw unexpectedNull("paymentType", "paymentType", reader)
                6 -> orderNumber = orderNumberAdapter.fromJson(reader)
                7 -> delivery = deliveryAdapter.fromJson(reader) ?: throw unexpectedNull("delivery", "delivery", reader)
                8 -> products = productsAdapter.fromJson(reader) ?: throw unexpectedNull("products", "products", reader)
                9 -> receipt = receiptAdapter.fromJson(reader) ?: throw unexpectedNull("receipt", "receipt", reader)
                // The date arrives as a plain string, and no parsing or format check happens here.
                10 -> payUntilDate = orderNumberAdapter.fromJson(reader)
                11 -> isEstimated = isEstimatedAdapter.fromJson(reader)
                12 -> orderType = orderTypeAdapter.fromJson(reader)
                13 -> isArchived = isEstimatedAdapter.fromJson(reader)
                -1 -> {
                    // skipName consumes the unknown name and skipValue its whole value, nested
                    // objects and arrays included, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace. The required-field checks below run only after every key has
        // been seen, since keys may arrive in any order.
        reader.endObject()
        return OrderDetailResponse(
                id = orderId ?: throw missingProperty("id", "id", reader),
                orderStatus = orderStatus ?: throw missingProperty("orderStatus", "orderStatus", reader),
                paid = paid ?: throw missingProperty("paid", "paid", reader),
                notificationType = notificationType ?: throw missingProperty("notificationType", "notificationType", reader),
                recipient = recipient,
                paymentType = paymentType ?: throw missingProperty("paymentType", "paymentType", reader),
                orderNumber = orderNumber,
                delivery = delivery ?: throw missingProperty("delivery", "delivery", reader),
                products = products ?: throw missingProperty("products", "products", reader),
                receipt = receipt ?: throw missingProperty("receipt", "receipt", reader),
                payUntilDate = payUntilDate,
                isEstimated = isEstimated,
                orderType = orderType,
                isArchived = isArchived,
        )
    }

    /**
     * Throws for a null value rather than writing JSON null; callers that need nulls wrap this
     * adapter with nullSafe(). Every key is written, optional ones too, in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value: OrderDetailResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("orderStatus")
        orderStatusAdapter.toJson(writer, value.orderStatus)
        writer.name("paid")
        paidAdapter.toJson(writer, value.paid)
        writer.name("notificationType")
        notificationTypeAdapter.toJson(writer, value.notificationType)
        writer.name("recipient")
        recipientAdapter.toJson(writer, value.recipient)
        writer.name("paymentType")
        paymentTypeAdapter.toJson(writer, value.paymentType)
        writer.name("orderNumber")
        orderNumberAdapter.toJson(writer, value.orderNumber)
        writer.name("delivery")
        deliveryAdapter.toJson(writer, value.delivery)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("receipt")
        receiptAdapter.toJson(writer, value.receipt)
        writer.name("payUntilDate")
        // payUntilDate goes out through the string adapter also used for orderNumber, matching how
        // fromJson reads it.
        orderNumberAdapter.toJson(writer, value.payUntilDate)
        writer.name("isEstimated")
        isEstimatedAdapter.toJson(writer, value.isEstimated)
        writer.name("orderType")
        orderTypeAdapter.toJson(writer, value.orderType)
        writer.name("isArchived")
        isEstimatedAdapter.toJson(writer, value.isArchived)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 19
     * for the type name and 1 for ')'.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OrderDetailResponse").append(')')
    }
}
