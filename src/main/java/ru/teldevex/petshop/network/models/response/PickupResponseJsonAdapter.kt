/*
 * Converts PickupResponse to and from a JSON object with Moshi. The constructor looks up one
 * delegate adapter per field type from the given Moshi instance, and several fields reuse the same
 * delegate. fromJson accepts keys in any order, gathers values into nullable locals and then
 * checks that every required property arrived. toJson writes every property in a fixed order. Both
 * methods must stay in step with the PickupResponse constructor parameters and with the options
 * list.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.PetshopPickupPointType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PickupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PickupResponse>() {
    /**
     * The position of each name here is the number that selectName returns, and it must match the
     * branch numbers in fromJson. For example, "metro" is at index 9 and is handled by branch 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "name", "carrier",
            "phone", "type", "storageDuration", "code", "address", "metro", "workingDays",
            "vetLicense", "hasVetCabinet", "photos", "hintComingDays", "routeHint",
            "hasOnlinePayment")

    /**
     * id and storageDuration share this adapter, and title and name share stringAdapter. The name
     * argument only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val carrierResponseAdapter: JsonAdapter<CarrierResponse> =
            moshi.adapter(CarrierResponse::class.java, emptySet(), "carrier")

    /**
     * This comes from the same String lookup as stringAdapter. Required fields differ only in that
     * fromJson rejects a null result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "phone")

    private val nullablePetshopPickupPointTypeAdapter:
            JsonAdapter<PetshopPickupPointType?> = moshi.adapter(PetshopPickupPointType::class.java,
            emptySet(), "type")

    private val nullableAddressResponseAdapter: JsonAdapter<AddressResponse?> =
            moshi.adapter(AddressResponse::class.java, emptySet(), "address")

    private val nullableMetroResponseAdapter: JsonAdapter<MetroResponse?> =
            moshi.adapter(MetroResponse::class.java, emptySet(), "metro")

    private val listOfWorkingDayResponseAdapter:
            JsonAdapter<List<WorkingDayResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            WorkingDayResponse::class.java), emptySet(), "workingDays")

    /**
     * javaObjectType asks for boxed Boolean so that a JSON null can be read. booleanAdapter below
     * uses the primitive type for the required flag.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "vetLicense")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "photos")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasOnlinePayment")

    /**
     * The capacity 36 only presizes the builder.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("PickupResponse").append(')')
        }

    /**
     * Reads one JSON object. If a key appears more than once, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): PickupResponse {
        // A null local means the key has not been seen yet, or for optional fields that it was
        // explicit JSON null; the two cases end the same way.
        var id: Int? = null
        var title: String? = null
        var name: String? = null
        var carrier: CarrierResponse? = null
        var phone: String? = null
        var type: PetshopPickupPointType? = null
        var storageDuration: Int? = null
        var code: String? = null
        var address: AddressResponse? = null
        var metro: MetroResponse? = null
        var workingDays: List<WorkingDayResponse>? = null
        var vetLicense: Boolean? = null
        var hasVetCabinet: Boolean? = null
        var photos: List<String>? = null
        var hintComingDays: String? = null
        var routeHint: String? = null
        var hasOnlinePayment: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Known names give their index in options, and unknown names give -1.
            when (reader.selectName(options)) {
                // An explicit null for a required field fails at once with unexpectedNull. A
                // missing key fails after the loop with missingProperty. For example, {"id":null}
                // fails here, while {} fails later at id.
                0 -> id = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)
                2 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                3 -> carrier = carrierResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("carrier", "carrier", reader)
                // Optional fields accept both null and absence, and either case leaves the
                // property null.
                4 -> phone = nullableStringAdapter.fromJson(reader)
                5 -> type = nullablePetshopPickupPointTypeAdapter.fromJson(reader)
                6 -> storageDuration = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("storageDuration", "storageDuration", reader)
                7 -> code = nullableStringAdapter.fromJson(reader)
                8 -> address = nullableAddressResponseAdapter.fromJson(reader)
                9 -> metro = nullableMetroResponseAdapter.fromJson(reader)
                10 -> workingDays = listOfWorkingDayResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("workingDays", "workingDays", reader)
                11 -> vetLicense = nullableBooleanAdapter.fromJson(reader)
                12 -> hasVetCabinet = nullableBooleanAdapter.fromJson(reader)
                13 -> photos = nullableListOfStringAdapter.fromJson(reader)
                14 -> hintComingDays = nullableStringAdapter.fromJson(reader)
                15 -> routeHint = nullableStringAdapter.fromJson(reader)
                16 -> hasOnlinePayment = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasOnlinePayment", "hasOnlinePayment", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so a missing property is reported only after
        // the whole object has been consumed.
        reader.endObject()
        // Required properties are checked in argument order, so only the first one missing is
        // reported. For example, an object lacking both title and carrier fails on title.
        return PickupResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                carrier = carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
                phone = phone,
                type = type,
                storageDuration = storageDuration ?:
                        throw Util.missingProperty("storageDuration", "storageDuration", reader),
                code = code,
                address = address,
                metro = metro,
                workingDays = workingDays ?:
                        throw Util.missingProperty("workingDays", "workingDays", reader),
                vetLicense = vetLicense,
                hasVetCabinet = hasVetCabinet,
                photos = photos,
                hintComingDays = hintComingDays,
                routeHint = routeHint,
                hasOnlinePayment = hasOnlinePayment ?:
                        throw Util.missingProperty("hasOnlinePayment", "hasOnlinePayment", reader)
        )
    }

    /**
     * A null object is rejected here, while null property values are passed to the nullable
     * delegates.
     */
    override fun toJson(writer: JsonWriter, value_: PickupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written even when its value is null; whether a null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("carrier")
        carrierResponseAdapter.toJson(writer, value_.carrier)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("type")
        nullablePetshopPickupPointTypeAdapter.toJson(writer, value_.type)
        writer.name("storageDuration")
        intAdapter.toJson(writer, value_.storageDuration)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("address")
        nullableAddressResponseAdapter.toJson(writer, value_.address)
        writer.name("metro")
        nullableMetroResponseAdapter.toJson(writer, value_.metro)
        writer.name("workingDays")
        listOfWorkingDayResponseAdapter.toJson(writer, value_.workingDays)
        writer.name("vetLicense")
        nullableBooleanAdapter.toJson(writer, value_.vetLicense)
        writer.name("hasVetCabinet")
        nullableBooleanAdapter.toJson(writer, value_.hasVetCabinet)
        writer.name("photos")
        nullableListOfStringAdapter.toJson(writer, value_.photos)
        writer.name("hintComingDays")
        nullableStringAdapter.toJson(writer, value_.hintComingDays)
        writer.name("routeHint")
        nullableStringAdapter.toJson(writer, value_.routeHint)
        writer.name("hasOnlinePayment")
        booleanAdapter.toJson(writer, value_.hasOnlinePayment)
        // No field is skipped, so the output has at most these seventeen keys in this order.
        writer.endObject()
    }
}
