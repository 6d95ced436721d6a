/*
 * Converts a delivery JSON object to and from DeliveryResponse, with one nested Moshi adapter per
 * property taken from the Moshi instance given to the constructor. Reading stores each matched
 * key's value in a local and builds the object only after the closing brace, so key order does not
 * matter and a repeated key keeps its last value. name, carrier and deliveryType are required and
 * non-null. typePickup and typeCourier may be absent or null. Writing emits all five keys in a
 * fixed order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.teldevex.petshop.network.models.type.DeliveryType

class DeliveryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryResponse>() {

    /**
     * The position of each string here is the index that selectName returns and that the when
     * branches in fromJson match on. Reordering the list without renumbering those branches would
     * put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "name",
            "carrier",
            "deliveryType",
            "typePickup",
            "typeCourier")

    private val nameAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val carrierAdapter: JsonAdapter<CarrierResponse> =
            moshi.adapter(CarrierResponse::class.java, emptySet(), "carrier")

    private val deliveryTypeAdapter: JsonAdapter<DeliveryType> =
            moshi.adapter(DeliveryType::class.java, emptySet(), "deliveryType")

    private val typePickupAdapter: JsonAdapter<TypePickupResponse> =
            moshi.adapter(TypePickupResponse::class.java, emptySet(), "typePickup")

    private val typeCourierAdapter: JsonAdapter<TypeCourierResponse> =
            moshi.adapter(TypeCourierResponse::class.java, emptySet(), "typeCourier")

    override fun toString(): String {
        // The capacity 38 is the length of the appended text (21 + 16 + 1 characters), so the
        // builder never has to grow.
        return buildString(38) { append("GeneratedJsonAdapter(DeliveryResponse)") }
    }

    override fun fromJson(reader: JsonReader): DeliveryResponse {
        var name: String? = null
        var carrier: CarrierResponse? = null
        var deliveryType: DeliveryType? = null
        var typePickup: TypePickupResponse? = null
        var typeCourier: TypeCourierResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    // This check rejects an explicit JSON null for a required key. A key that is
                    // absent altogether is caught later by missingProperty, so the two cases raise
                    // different errors.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    carrier = carrierAdapter.fromJson(reader)
                    if (carrier == null) {
                        throw Util.unexpectedNull("carrier", "carrier", reader)
                    }
                }
                2 -> {
                    deliveryType = deliveryTypeAdapter.fromJson(reader)
                    if (deliveryType == null) {
                        throw Util.unexpectedNull("deliveryType", "deliveryType", reader)
                    }
                }
                3 -> {
                    // A null value or a missing key leaves typePickup as null, and the object is
                    // still built.
                    typePickup = typePickupAdapter.fromJson(reader)
                }
                4 -> {
                    typeCourier = typeCourierAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 for a key that is not in the table. The name and its
                    // whole value, including any nested object, must both be consumed, or the next
                    // hasNext or selectName call would read from the wrong position.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = DeliveryResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                carrier = carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
                deliveryType = deliveryType ?: throw Util.missingProperty("deliveryType", "deliveryType", reader),
                typePickup = typePickup,
                typeCourier = typeCourier)

        return result
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("carrier")
        carrierAdapter.toJson(writer, value_.carrier)
        writer.name("deliveryType")
        deliveryTypeAdapter.toJson(writer, value_.deliveryType)
        writer.name("typePickup")
        typePickupAdapter.toJson(writer, value_.typePickup)
        writer.name("typeCourier")
        typeCourierAdapter.toJson(writer, value_.typeCourier)
        writer.endObject()
    }
}
