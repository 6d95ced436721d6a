/*
 * Converts OrderPayResultResponse to and from a JSON object by handing each property to a Moshi
 * adapter looked up once, when the adapter is built. Writing emits the keys in a fixed order.
 * Reading collects values into nullable locals as keys arrive in any order, then builds the
 * object. It fails when a required key is absent or explicitly null. The options table and the
 * numbered branches in fromJson must stay aligned position by position.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.NotificationType
import ru.teldevex.petshop.network.models.type.OrderType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** ADAPTER FOR [OrderPayResultResponse] */
class OrderPayResultResponseJsonAdapter(moshi: Moshi): JsonAdapter<OrderPayResultResponse>() {

    /**
     * The position of each name here is the index that selectName returns in fromJson. Reordering
     * or inserting a name means renumbering the when branches to match, or values land in the
     * wrong property.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        // Original class member name, that's written to json file.
        "id", "orderStatus", "paid", "notificationType",
        "recipient", "paymentType", "autoOrderPatternId",
        "delivery", "products", "receipt", "orderType"
    )

    /**
     * The third argument only names the property in Moshi's error messages; this primitive Int
     * adapter serves id alone.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id"
    )

    val orderStatusResponseAdapter: JsonAdapter<OrderStatusResponse> = moshi.adapter<OrderStatusResponse>(
        OrderStatusResponse::class.java,
        emptySet(),
        "orderStatus"
    )

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "paid"
    )

    val notificationTypeAdapter: JsonAdapter<NotificationType> = moshi.adapter<NotificationType>(
        NotificationType::class.java,
        emptySet(),
        "notificationType"
    )

    val profileRecipientResponseAdapter: JsonAdapter<ProfileRecipientResponse> = moshi.adapter<ProfileRecipientResponse>(
        ProfileRecipientResponse::class.java,
        emptySet(),
        "recipient"
    )

    val paymentResponseAdapter: JsonAdapter<PaymentResponse> = moshi.adapter<PaymentResponse>(
        PaymentResponse::class.java,
        emptySet(),
        "paymentType"
    )

    /**
     * javaObjectType asks for the boxed Integer type, whose Moshi adapter accepts JSON null,
     * unlike intAdapter built from the primitive int class.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "autoOrderPatternId"
    )

    val deliveryResponseAdapter: JsonAdapter<DeliveryResponse> = moshi.adapter<DeliveryResponse>(
        DeliveryResponse::class.java,
        emptySet(),
        "delivery"
    )

    /**
     * newParameterizedType keeps the element type at runtime, so Moshi reads each array entry with
     * the ProductResponse adapter.
     */
    val listAdapter: JsonAdapter<List<ProductResponse>> = moshi.adapter<List<ProductResponse>>(
        Types.newParameterizedType(List::class.java, ProductResponse::class.java),
        emptySet(),
        "products"
    )

    val orderReceiptResponseAdapter: JsonAdapter<OrderReceiptResponse> = moshi.adapter<OrderReceiptResponse>(
        OrderReceiptResponse::class.java,
        emptySet(),
        "receipt"
    )

    val orderTypeAdapter: JsonAdapter<OrderType> = moshi.adapter<OrderType>(
        OrderType::class.java,
        emptySet(),
        "orderType"
    )

    /**
     * The builder capacity equals the 44 characters of the fixed label.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(OrderPayResultResponse)") }

    override fun toJson(
        writer: JsonWriter,
        value_: OrderPayResultResponse?
    ) {
        // A null value is rejected instead of being written as JSON null, so this adapter only
        // serialises an existing object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, each followed by its value
        // through the matching property adapter.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("orderStatus")
        orderStatusResponseAdapter.toJson(writer, value_.orderStatus)
        writer.name("paid")
        booleanAdapter.toJson(writer, value_.paid)
        writer.name("notificationType")
        notificationTypeAdapter.toJson(writer, value_.notificationType)
        writer.name("recipient")
        profileRecipientResponseAdapter.toJson(writer, value_.recipient)
        writer.name("paymentType")
        paymentResponseAdapter.toJson(writer, value_.paymentType)
        writer.name("autoOrderPatternId")
        // autoOrderPatternId goes through the boxed adapter because the property may hold null.
        nullableIntAdapter.toJson(writer, value_.autoOrderPatternId)
        writer.name("delivery")
        deliveryResponseAdapter.toJson(writer, value_.delivery)
        writer.name("products")
        listAdapter.toJson(writer, value_.products)
        writer.name("receipt")
        orderReceiptResponseAdapter.toJson(writer, value_.receipt)
        writer.name("orderType")
        orderTypeAdapter.toJson(writer, value_.orderType)
        writer.endObject()
    }

    /**
     * Every local starts as null, so after the loop a null means the key never appeared, or for
     * the two optional fields that it was also allowed to be null. A repeated key simply
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): OrderPayResultResponse {
        var id: Int? = null
        var orderStatus: OrderStatusResponse? = null
        var paid: Boolean? = null
        var notificationType: NotificationType? = null
        var recipient: ProfileRecipientResponse? = null
        var paymentType: PaymentResponse? = null
        var autoOrderPatternId: Int? = null
        var delivery: DeliveryResponse? = null
        var products: List<ProductResponse>? = null
        var receipt: OrderReceiptResponse? = null
        var orderType: OrderType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 when the key is
            // not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but holds JSON null fails here with unexpectedNull.
                    // This is distinct from the missingProperty error raised after the loop for
                    // keys never seen.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    orderStatus = orderStatusResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderStatus", "orderStatus", reader)
                }
                2 -> {
                    paid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid", "paid", reader)
                }
                3 -> {
                    notificationType = notificationTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notificationType", "notificationType", reader)
                }
                4 -> {
                    recipient = profileRecipientResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipient", "recipient", reader)
                }
                5 -> {
                    paymentType = paymentResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentType", "paymentType", reader)
                }
                6 -> {
                    // There is no null check here, so an explicit null is accepted and the field
                    // stays null.
                    autoOrderPatternId = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    delivery = deliveryResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("delivery", "delivery", reader)
                }
                8 -> {
                    products = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "products", reader)
                }
                9 -> {
                    receipt = orderReceiptResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("receipt", "receipt", reader)
                }
                10 -> {
                    // orderType is optional like autoOrderPatternId, so whatever the adapter
                    // returns is stored unchecked.
                    orderType = orderTypeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are discarded name first, then value, so extra server fields
                    // are ignored. For example, {"id":1,"extra":{"a":2}} maps "extra" to -1 and
                    // skips its whole nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for any caller reading
        // further.
        reader.endObject()
        // Each required property still null at this point was never sent. For example, a body
        // without "receipt" arrives here with receipt null and throws missingProperty. The two
        // optional fields pass through unchanged.
        return OrderPayResultResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus", reader),
            paid = paid ?: throw Util.missingProperty("paid", "paid", reader),
            notificationType = notificationType
                ?: throw Util.missingProperty("notificationType", "notificationType", reader),
            recipient = recipient ?: throw Util.missingProperty("recipient", "recipient", reader),
            paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType", reader),
            autoOrderPatternId = autoOrderPatternId,
            delivery = delivery ?: throw Util.missingProperty("delivery", "delivery", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader),
            receipt = receipt ?: throw Util.missingProperty("receipt", "receipt", reader),
            orderType = orderType
        )
    }
}
