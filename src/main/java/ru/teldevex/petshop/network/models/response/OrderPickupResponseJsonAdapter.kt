/*
 * Converts JSON objects to OrderPickupResponse values and back with Moshi. The constructor gets
 * one child adapter per field type from the given Moshi instance. fromJson and toJson then route
 * each field through the matching adapter. fromJson matches keys against the options table by
 * index, collects the values in local variables, and builds the object only after the whole JSON
 * object has been read; toJson writes all nineteen keys in the table's order. Eight fields are
 * required and rejected when null or absent, while the other eleven stay null when absent.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.PetshopPickupPointType
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Holds no state beyond the child adapters built in the constructor, so one instance serves every
 * pickup response it reads or writes.
 */
class OrderPickupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPickupResponse>() {
    /**
     * A name's position in this list is the index selectName returns, and the when branches in
     * fromJson match on it, so inserting or reordering a name here shifts every branch after it;
     * for example "carrier" sits at index 5 and reaches the branch that fills carrier.
     */
    private val options = JsonReader.Options.of("deliveryId", "hasGrooming", "id", "title", "name",
            "carrier", "storageDuration", "workingDays", "hasOnlinePayment", "phone", "type", "code",
            "address", "metro", "vetLicense", "hasVetCabinet", "photos", "hintComingDays",
            "routeHint")

    /**
     * Shared by all three Int fields, deliveryId, id and storageDuration, although it is looked up
     * under "deliveryId"; every caller rejects a null result from it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "deliveryId")

    /**
     * Built on the boxed Boolean class so that it can yield null; hasGrooming, vetLicense and
     * hasVetCabinet use it, and all three accept an explicit JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasGrooming")

    /**
     * Non-null String adapter for the required title and name; the optional text fields use
     * nullableStringAdapter instead.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * carrier is required: a null from this adapter and a missing key both make fromJson throw.
     */
    private val carrierResponseAdapter: JsonAdapter<CarrierResponse> =
        moshi.adapter(CarrierResponse::class.java, emptySet(), "carrier")

    // H_2.d builds the List type for the given element class
    private val listOfWorkingDayResponseAdapter: JsonAdapter<List<WorkingDayResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WorkingDayResponse::class.java), emptySet(), "workingDays")

    /**
     * Primitive Boolean adapter, used only for the required hasOnlinePayment.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasOnlinePayment")

    /**
     * Serves phone, code, hintComingDays and routeHint, whose values are stored without any null
     * check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phone")
    private val pickupPointTypeAdapter: JsonAdapter<PetshopPickupPointType?> =
        moshi.adapter(PetshopPickupPointType::class.java, emptySet(), "type")
    private val addressResponseAdapter: JsonAdapter<AddressResponse?> =
        moshi.adapter(AddressResponse::class.java, emptySet(), "address")
    private val metroResponseAdapter: JsonAdapter<MetroResponse?> =
        moshi.adapter(MetroResponse::class.java, emptySet(), "metro")
    /**
     * photos uses the same List type construction as workingDays but with String elements, and it
     * may be null or absent.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "photos")

    /**
     * Accepts the keys in any order. Each recognised key overwrites its local variable, so with a
     * duplicate key the last value wins. After endObject, a required local that is still null
     * means its key never appeared and raises missingProperty. For example, an object with every
     * key except "deliveryId" fails with missingProperty for deliveryId.
     */
    override fun fromJson(reader: JsonReader): OrderPickupResponse {
        reader.beginObject()
        // Null marks a field as not yet seen; for optional fields an absent key and an explicit
        // null end up the same.
        var id: Int? = null
        var title: String? = null
        var name: String? = null
        var carrier: CarrierResponse? = null
        var storageDuration: Int? = null
        var workingDays: List<WorkingDayResponse>? = null
        var hasOnlinePayment: Boolean? = null
        var hasGrooming: Boolean? = null
        var address: AddressResponse? = null
        var phone: String? = null
        var type: PetshopPickupPointType? = null
        var metro: MetroResponse? = null
        var vetLicense: Boolean? = null
        var hasVetCabinet: Boolean? = null
        var photos: List<String>? = null
        var hintComingDays: String? = null
        var routeHint: String? = null
        var code: String? = null
        var deliveryId: Int? = null
        while (reader.hasNext()) {
            // When the name matches, selectName consumes it and returns its index in options; when
            // it does not match, it returns -1 without consuming it.
            when (reader.selectName(options)) {
                // A null here raises unexpectedNull at once, before the rest of the object is
                // read.
                0 -> deliveryId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryId", "deliveryId", reader)
                1 -> hasGrooming = nullableBooleanAdapter.fromJson(reader)
                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> carrier =
                    carrierResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carrier", "carrier", reader)
                6 -> storageDuration = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storageDuration", "storageDuration", reader)
                7 -> workingDays = listOfWorkingDayResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workingDays", "workingDays", reader)
                8 -> hasOnlinePayment = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasOnlinePayment", "hasOnlinePayment", reader)
                9 -> phone = nullableStringAdapter.fromJson(reader)
                10 -> type = pickupPointTypeAdapter.fromJson(reader)
                11 -> code = nullableStringAdapter.fromJson(reader)
                12 -> address = addressResponseAdapter.fromJson(reader)
                13 -> metro = metroResponseAdapter.fromJson(reader)
                14 -> vetLicense = nullableBooleanAdapter.fromJson(reader)
                15 -> hasVetCabinet = nullableBooleanAdapter.fromJson(reader)
                16 -> photos = nullableListOfStringAdapter.fromJson(reader)
                17 -> hintComingDays = nullableStringAdapter.fromJson(reader)
                18 -> routeHint = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name is still pending, so it is skipped first and then its
                    // value; unknown keys are therefore ignored rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs after the loop, so the reader is past the closing brace before the required-field
        // checks and construction.
        reader.endObject()
        // The arguments are positional, so this order must follow OrderPickupResponse's
        // constructor parameters; it matches the options order, not the order of the locals above.
        return OrderPickupResponse(
            deliveryId ?: throw Util.missingProperty("deliveryId", "deliveryId", reader),
            hasGrooming,
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
            storageDuration ?: throw Util.missingProperty("storageDuration", "storageDuration", reader),
            workingDays ?: throw Util.missingProperty("workingDays", "workingDays", reader),
            hasOnlinePayment ?: throw Util.missingProperty("hasOnlinePayment", "hasOnlinePayment", reader),
            phone,
            type,
            code,
            address,
            metro,
            vetLicense,
            hasVetCabinet,
            photos,
            hintComingDays,
            routeHint
        )
    }

    /**
     * Emits every key in the options order, including the optional ones, and hands their possibly
     * null values to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value: OrderPickupResponse?) {
        if (value == null) {
            // This adapter does not accept a null response; a caller that may hold one has to wrap
            // the adapter with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryId")
        intAdapter.toJson(writer, value.deliveryId)
        writer.name("hasGrooming")
        nullableBooleanAdapter.toJson(writer, value.hasGrooming)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("carrier")
        carrierResponseAdapter.toJson(writer, value.carrier)
        writer.name("storageDuration")
        intAdapter.toJson(writer, value.storageDuration)
        writer.name("workingDays")
        listOfWorkingDayResponseAdapter.toJson(writer, value.workingDays)
        writer.name("hasOnlinePayment")
        booleanAdapter.toJson(writer, value.hasOnlinePayment)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("type")
        pickupPointTypeAdapter.toJson(writer, value.type)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("address")
        addressResponseAdapter.toJson(writer, value.address)
        writer.name("metro")
        metroResponseAdapter.toJson(writer, value.metro)
        writer.name("vetLicense")
        nullableBooleanAdapter.toJson(writer, value.vetLicense)
        writer.name("hasVetCabinet")
        nullableBooleanAdapter.toJson(writer, value.hasVetCabinet)
        writer.name("photos")
        nullableListOfStringAdapter.toJson(writer, value.photos)
        writer.name("hintComingDays")
        nullableStringAdapter.toJson(writer, value.hintComingDays)
        writer.name("routeHint")
        nullableStringAdapter.toJson(writer, value.routeHint)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 19 for
     * "OrderPickupResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OrderPickupResponse").append(')')
    }
}
