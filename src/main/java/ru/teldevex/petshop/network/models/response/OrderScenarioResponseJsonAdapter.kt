/*
 * Converts OrderScenarioResponse to and from JSON with Moshi. fromJson reads the object's keys in
 * any order and dispatches by the index selectName returns to per-property adapters built once in
 * the constructor. It then checks that the five required properties were present before calling
 * the constructor. toJson writes all seven keys in declaration order. Nested objects and lists are
 * handed to adapters from the same Moshi instance, so those adapters' own rules for nulls and
 * unknown keys apply inside them.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderScenarioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderScenarioResponse>() {

    /**
     * Indices 0 to 6 here must match the branches of fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "delivery", "deliveryDates", "deliveryDatesInterval",
        "paymentType", "notificationType", "availableContactless",
    )

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val deliveryAdapter: JsonAdapter<DeliveryScenarioResponse> =
        moshi.adapter(DeliveryScenarioResponse::class.java, emptySet(), "delivery")

    /**
     * Types.newParameterizedType builds the List<DeliveryDateScenarioResponse> type, so Moshi
     * returns a list adapter that decodes each element with the date type's adapter.
     */
    private val deliveryDatesAdapter: JsonAdapter<List<DeliveryDateScenarioResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DeliveryDateScenarioResponse::class.java),
        emptySet(),
        "deliveryDates"
    )

    private val deliveryDatesIntervalAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "deliveryDatesInterval"
        )

    private val paymentTypeAdapter: JsonAdapter<PaymentResponse> =
        moshi.adapter(PaymentResponse::class.java, emptySet(), "paymentType")

    /**
     * A JSON null for this list is not rejected by the adapter itself; fromJson rejects it.
     */
    private val notificationTypeAdapter: JsonAdapter<List<NotificationTypeScenarioResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NotificationTypeScenarioResponse::class.java),
        emptySet(),
        "notificationType"
    )

    private val availableContactlessAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "availableContactless")


    override fun toString(): String = "GeneratedJsonAdapter(OrderScenarioResponse)"

    override fun fromJson(reader: JsonReader): OrderScenarioResponse {
        reader.beginObject()
        // null means the key has not been seen yet.
        var id: Int? = null
        var delivery: DeliveryScenarioResponse? = null
        var deliveryDates: List<DeliveryDateScenarioResponse>? = null
        var deliveryDatesInterval: List<String>? = null
        var paymentType: PaymentResponse? = null
        var notificationType: List<NotificationTypeScenarioResponse>? = null
        var availableContactless: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required property fails immediately with
                    // unexpectedNull, before the missing-key checks.
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    delivery = deliveryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("delivery", "delivery", reader)
                }
                // One of only two optional properties. A missing key or a null value both leave it
                // null, and no check follows the loop.
                2 -> deliveryDates = deliveryDatesAdapter.fromJson(reader)
                3 -> deliveryDatesInterval = deliveryDatesIntervalAdapter.fromJson(reader)
                4 -> {
                    paymentType = paymentTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentType", "paymentType", reader)
                }
                5 -> {
                    notificationType = notificationTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notificationType", "notificationType", reader)
                }
                6 -> {
                    availableContactless = availableContactlessAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availableContactless", "availableContactless", reader)
                }
            }
        }
        reader.endObject()
        // Checks run in this order, so only the first absent property is reported. Example:
        // {"id":1} throws missingProperty for delivery.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (delivery == null) throw Util.missingProperty("delivery", "delivery", reader)
        if (paymentType == null) throw Util.missingProperty("paymentType", "paymentType", reader)
        if (notificationType == null) throw Util.missingProperty("notificationType", "notificationType", reader)
        // false is a valid value and passes; only a missing key fails here.
        if (availableContactless == null) {
            throw Util.missingProperty("availableContactless", "availableContactless", reader)
        }

        return OrderScenarioResponse(
            id,
            delivery,
            deliveryDates,
            deliveryDatesInterval,
            paymentType,
            notificationType,
            availableContactless,
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderScenarioResponse?) {
        // A null scenario is rejected; wrap the adapter with nullSafe() to allow it.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("delivery")
        deliveryAdapter.toJson(writer, value.delivery)
        // A null list is written as JSON null, or the key is dropped, depending on the writer's
        // serializeNulls setting.
        writer.name("deliveryDates")
        deliveryDatesAdapter.toJson(writer, value.deliveryDates)
        writer.name("deliveryDatesInterval")
        deliveryDatesIntervalAdapter.toJson(writer, value.deliveryDatesInterval)
        writer.name("paymentType")
        paymentTypeAdapter.toJson(writer, value.paymentType)
        writer.name("notificationType")
        notificationTypeAdapter.toJson(writer, value.notificationType)
        writer.name("availableContactless")
        availableContactlessAdapter.toJson(writer, value.availableContactless)
        writer.endObject()
    }

}
