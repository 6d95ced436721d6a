/*
 * Converts ExpressOrderFormDataResponse to and from JSON for Moshi. The constructor asks the Moshi
 * instance for one delegate adapter per property. fromJson walks the object once, matching each
 * key against the prebuilt options and handing its value to that delegate. Values sit in nullable
 * locals until the object closes, so keys may arrive in any order. The constructor call then
 * rejects any required key that never appeared, and toJson writes every property back under the
 * same key names in a fixed order.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.ResultExpressType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExpressOrderFormDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExpressOrderFormDataResponse>() {

    /**
     * Position in this list is the index selectName returns and the when branches in fromJson
     * match on: resultType is 0 and delivery is 6, so reordering or inserting a key means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultType", "address", "deliveryDates",
        "paymentTypes", "cartItems", "notificationTypes", "delivery")

    private val resultTypeAdapter: JsonAdapter<ResultExpressType> =
        moshi.adapter(ResultExpressType::class.java, emptySet(), "resultType")

    private val addressAdapter: JsonAdapter<ProfileAddressResponse> =
        moshi.adapter(ProfileAddressResponse::class.java, emptySet(), "address")

    /**
     * The list type is built with Types.newParameterizedType because a Kotlin List class literal
     * loses its element type, and Moshi needs that element type to choose an adapter for each
     * item.
     */
    private val deliveryDatesAdapter: JsonAdapter<List<DeliveryDateScenarioResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryDateScenarioResponse::class.java), emptySet(), "deliveryDates")

    private val paymentTypesAdapter: JsonAdapter<List<PaymentResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentResponse::class.java), emptySet(), "paymentTypes")

    private val cartItemsAdapter: JsonAdapter<List<CartItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CartItemResponse::class.java), emptySet(), "cartItems")

    private val notificationTypesAdapter: JsonAdapter<List<NotificationTypeScenarioResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NotificationTypeScenarioResponse::class.java), emptySet(),
            "notificationTypes")

    private val deliveryAdapter: JsonAdapter<DeliveryScenarioResponse> =
        moshi.adapter(DeliveryScenarioResponse::class.java, emptySet(), "delivery")

    override fun toString(): String = "GeneratedJsonAdapter(ExpressOrderFormDataResponse)"

    /**
     * A required key set to JSON null fails at once, carrying the reader's path, while an absent
     * required key only fails after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): ExpressOrderFormDataResponse {
        var resultType: ResultExpressType? = null
        var address: ProfileAddressResponse? = null
        var deliveryDates: List<DeliveryDateScenarioResponse>? = null
        var paymentTypes: List<PaymentResponse>? = null
        var cartItems: List<CartItemResponse>? = null
        var notificationTypes: List<NotificationTypeScenarioResponse>? = null
        var delivery: DeliveryScenarioResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both name and value of an unknown key are consumed, so extra fields in the
                    // payload are ignored instead of breaking the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    resultType = resultTypeAdapter.fromJson(reader)
                    if (resultType == null) {
                        // The property and JSON names passed here are the same string, because the
                        // JSON keys match the Kotlin property names one to one.
                        throw Util.unexpectedNull("resultType", "resultType", reader)
                    }
                }
                1 -> {
                    address = addressAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                2 -> {
                    // No null check here, because deliveryDates may be null; a JSON null is stored
                    // as null.
                    deliveryDates = deliveryDatesAdapter.fromJson(reader)
                }
                3 -> {
                    paymentTypes = paymentTypesAdapter.fromJson(reader)
                    if (paymentTypes == null) {
                        throw Util.unexpectedNull("paymentTypes", "paymentTypes", reader)
                    }
                }
                4 -> {
                    cartItems = cartItemsAdapter.fromJson(reader)
                    if (cartItems == null) {
                        throw Util.unexpectedNull("cartItems", "cartItems", reader)
                    }
                }
                5 -> {
                    notificationTypes = notificationTypesAdapter.fromJson(reader)
                    if (notificationTypes == null) {
                        throw Util.unexpectedNull("notificationTypes", "notificationTypes",
                            reader)
                    }
                }
                6 -> {
                    delivery = deliveryAdapter.fromJson(reader)
                    if (delivery == null) {
                        throw Util.unexpectedNull("delivery", "delivery", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Each elvis turns a required local that is still null, meaning its key never appeared,
        // into a missing-property error; if a key appears twice, the last value read is the one
        // kept.
        return ExpressOrderFormDataResponse(resultType = resultType ?:
                throw Util.missingProperty("resultType", "resultType", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            deliveryDates = deliveryDates,
            paymentTypes = paymentTypes ?:
                throw Util.missingProperty("paymentTypes", "paymentTypes", reader),
            cartItems = cartItems ?: throw Util.missingProperty("cartItems", "cartItems", reader),
            notificationTypes = notificationTypes ?: throw Util.missingProperty("notificationTypes",
                "notificationTypes", reader), delivery = delivery ?:
                throw Util.missingProperty("delivery", "delivery", reader))
    }

    /**
     * Writes all seven keys in options order, and deliveryDates is passed to its list adapter even
     * when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: ExpressOrderFormDataResponse?) {
        // Only non-null roots are accepted, so a nullable field or root of this type must go
        // through a nullSafe() wrapper of the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("resultType")
        resultTypeAdapter.toJson(writer, value_.resultType)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("deliveryDates")
        deliveryDatesAdapter.toJson(writer, value_.deliveryDates)
        writer.name("paymentTypes")
        paymentTypesAdapter.toJson(writer, value_.paymentTypes)
        writer.name("cartItems")
        cartItemsAdapter.toJson(writer, value_.cartItems)
        writer.name("notificationTypes")
        notificationTypesAdapter.toJson(writer, value_.notificationTypes)
        writer.name("delivery")
        deliveryAdapter.toJson(writer, value_.delivery)
        writer.endObject()
    }
}
