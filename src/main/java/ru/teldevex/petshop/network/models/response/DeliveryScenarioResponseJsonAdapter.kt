/*
 * Converts a delivery scenario JSON object to and from DeliveryScenarioResponse, using one nested
 * Moshi adapter per property type from the given Moshi instance. fromJson walks the object key by
 * key and keeps each matched value in a nullable local. It skips unknown keys and constructs the
 * result only after endObject, so the keys may come in any order. id, name, carrier and
 * deliveryType must appear with non-null values. group and tariff may be absent or null. toJson
 * writes all six keys in the declared order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.teldevex.petshop.network.models.type.DeliveryType

class DeliveryScenarioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryScenarioResponse>() {

    /**
     * The when branches in fromJson depend on these positions: id is 0 and tariff is 5. Inserting
     * or reordering a name here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "group",
            "carrier",
            "deliveryType",
            "tariff")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val groupAdapter: JsonAdapter<DeliveryGroupResponse> =
            moshi.adapter(DeliveryGroupResponse::class.java, emptySet(), "group")

    private val carrierAdapter: JsonAdapter<CarrierResponse> =
            moshi.adapter(CarrierResponse::class.java, emptySet(), "carrier")

    private val deliveryTypeAdapter: JsonAdapter<DeliveryType> =
            moshi.adapter(DeliveryType::class.java, emptySet(), "deliveryType")

    private val tariffAdapter: JsonAdapter<DeliveryTariffResponse> =
            moshi.adapter(DeliveryTariffResponse::class.java, emptySet(), "tariff")

    override fun toString(): String {
        // 46 is the exact length of the appended text: 21 characters of prefix, 24 of class name
        // and 1 closing parenthesis.
        return buildString(46) { append("GeneratedJsonAdapter(DeliveryScenarioResponse)") }
    }

    override fun fromJson(reader: JsonReader): DeliveryScenarioResponse {
        var id: Int? = null
        var name: String? = null
        var group: DeliveryGroupResponse? = null
        var carrier: CarrierResponse? = null
        var deliveryType: DeliveryType? = null
        var tariff: DeliveryTariffResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A present but null id fails here. A missing id passes the loop and fails at
                    // construction instead.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    // No null check here, because group is optional in the model.
                    group = groupAdapter.fromJson(reader)
                }
                3 -> {
                    carrier = carrierAdapter.fromJson(reader)
                    if (carrier == null) {
                        throw Util.unexpectedNull("carrier", "carrier", reader)
                    }
                }
                4 -> {
                    deliveryType = deliveryTypeAdapter.fromJson(reader)
                    if (deliveryType == null) {
                        throw Util.unexpectedNull("deliveryType", "deliveryType", reader)
                    }
                }
                5 -> {
                    tariff = tariffAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their full value, so newer server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required values are checked only here, after the whole object is read. For example, an
        // object holding only id, name and carrier parses fully and then throws missingProperty
        // for deliveryType.
        val result = DeliveryScenarioResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                group = group,
                carrier = carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
                deliveryType = deliveryType ?: throw Util.missingProperty("deliveryType", "deliveryType", reader),
                tariff = tariff)

        return result
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryScenarioResponse?) {
        // The adapter itself rejects a null value. Callers that may pass null must use the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("group")
        groupAdapter.toJson(writer, value_.group)
        writer.name("carrier")
        carrierAdapter.toJson(writer, value_.carrier)
        writer.name("deliveryType")
        deliveryTypeAdapter.toJson(writer, value_.deliveryType)
        writer.name("tariff")
        tariffAdapter.toJson(writer, value_.tariff)
        writer.endObject()
    }
}
