/*
 * Converts DeliveryAddressResponse to and from a JSON object through Moshi, accepting keys in any
 * order and writing all sixteen properties in one fixed order. Four delegate adapters, fetched
 * from the Moshi instance when the adapter is built, handle the single values: nullable strings,
 * ints, required strings and LegacyOrderType. fromJson gathers values into nullable locals and
 * checks the required ones only after the object is closed, while toJson writes every property.
 * Keys not listed in options are skipped.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.LegacyOrderType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryAddressResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryAddressResponse>() {
    /**
     * The position of each key here is the index that selectName returns, and the when branches in
     * fromJson depend on it, so inserting a key shifts every later branch; "orderType", for
     * example, is index 15.
     */
    private val options =
        JsonReader.Options.of(
            "houseCase",
            "id",
            "cityName",
            "region",
            "street",
            "houseNumber",
            "apartment",
            "comment",
            "floor",
            "entrance",
            "intercom",
            "postalCode",
            "uid",
            "latitude",
            "longitude",
            "orderType",
        )

    /**
     * Shared by the optional text fields houseCase, apartment, comment, floor, entrance and
     * intercom, whose JSON nulls are stored as Kotlin nulls.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "houseCase",
        )

    /**
     * Primitive int adapter shared by id and postalCode; fromJson turns a null from it into an
     * exception rather than storing it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "id",
        )

    /**
     * Same String type as stringAdapter but declared non-null, used for the required text fields;
     * each call in fromJson is still followed by a null check.
     */
    private val stringAdapter2: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cityName",
        )

    /**
     * orderType is optional, so an absent key or a JSON null both leave it null.
     */
    private val orderTypeAdapter: JsonAdapter<LegacyOrderType?> =
        moshi.adapter(
            LegacyOrderType::class.java,
            emptySet(),
            "orderType",
        )

    /**
     * Reads one object, filling locals as keys arrive, then builds the response, throwing if any
     * required value was never supplied.
     */
    override fun fromJson(reader: JsonReader): DeliveryAddressResponse {
        reader.beginObject()
        // All locals start null, so after the loop a null required local can only mean its key was
        // absent, because a present JSON null already threw inside the loop.
        var houseCase: String? = null
        var id: Int? = null
        var cityName: String? = null
        var region: String? = null
        var street: String? = null
        var houseNumber: String? = null
        var apartment: String? = null
        var comment: String? = null
        var floor: String? = null
        var entrance: String? = null
        var intercom: String? = null
        var postalCode: Int? = null
        var uid: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var orderType: LegacyOrderType? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> houseCase = stringAdapter.fromJson(reader)
                // A present "id" holding JSON null fails here with unexpectedNull, before the rest
                // of the object is read.
                1 ->
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )

                2 ->
                    cityName = stringAdapter2.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cityName",
                        "cityName",
                        reader,
                    )

                3 ->
                    region = stringAdapter2.fromJson(reader) ?: throw Util.unexpectedNull(
                        "region",
                        "region",
                        reader,
                    )

                4 ->
                    street = stringAdapter2.fromJson(reader) ?: throw Util.unexpectedNull(
                        "street",
                        "street",
                        reader,
                    )

                5 ->
                    houseNumber = stringAdapter2.fromJson(reader) ?: throw Util.unexpectedNull(
                        "houseNumber",
                        "houseNumber",
                        reader,
                    )

                6 -> apartment = stringAdapter.fromJson(reader)
                7 -> comment = stringAdapter.fromJson(reader)
                8 -> floor = stringAdapter.fromJson(reader)
                9 -> entrance = stringAdapter.fromJson(reader)
                10 -> intercom = stringAdapter.fromJson(reader)
                11 ->
                    postalCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postalCode",
                        "postalCode",
                        reader,
                    )

                12 ->
                    uid = stringAdapter2.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uid",
                        "uid",
                        reader,
                    )

                13 ->
                    latitude = stringAdapter2.fromJson(reader) ?: throw Util.unexpectedNull(
                        "latitude",
                        "latitude",
                        reader,
                    )

                14 ->
                    longitude = stringAdapter2.fromJson(reader) ?: throw Util.unexpectedNull(
                        "longitude",
                        "longitude",
                        reader,
                    )

                15 -> orderType = orderTypeAdapter.fromJson(reader)
                -1 -> {
                    // Index -1 means the name matched no option; skipping both the name and its
                    // value keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the closing brace, so an absent key is reported
        // as missingProperty, distinct from the unexpectedNull of an explicit null.
        reader.endObject()
        // For example, a payload with every required key but no "apartment" yields apartment =
        // null, while one lacking "uid" throws missingProperty for uid.
        return DeliveryAddressResponse(
            houseCase = houseCase,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            cityName = cityName ?: throw Util.missingProperty("cityName", "cityName", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            street = street ?: throw Util.missingProperty("street", "street", reader),
            houseNumber = houseNumber ?: throw Util.missingProperty("houseNumber", "houseNumber", reader),
            apartment = apartment,
            comment = comment,
            floor = floor,
            entrance = entrance,
            intercom = intercom,
            postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            orderType = orderType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeliveryAddressResponse?,
    ) {
        // A top-level null is refused here; wrapping the adapter with nullSafe() handles nulls
        // before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are written in this fixed order whatever order they were read in, and the
        // optional ones are passed to their adapters even when null.
        writer.beginObject()
        writer.name("houseCase")
        stringAdapter.toJson(writer, value.houseCase)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("cityName")
        stringAdapter2.toJson(writer, value.cityName)
        writer.name("region")
        stringAdapter2.toJson(writer, value.region)
        writer.name("street")
        stringAdapter2.toJson(writer, value.street)
        writer.name("houseNumber")
        stringAdapter2.toJson(writer, value.houseNumber)
        writer.name("apartment")
        stringAdapter.toJson(writer, value.apartment)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("floor")
        stringAdapter.toJson(writer, value.floor)
        writer.name("entrance")
        stringAdapter.toJson(writer, value.entrance)
        writer.name("intercom")
        stringAdapter.toJson(writer, value.intercom)
        writer.name("postalCode")
        intAdapter.toJson(writer, value.postalCode)
        writer.name("uid")
        stringAdapter2.toJson(writer, value.uid)
        writer.name("latitude")
        stringAdapter2.toJson(writer, value.latitude)
        writer.name("longitude")
        stringAdapter2.toJson(writer, value.longitude)
        writer.name("orderType")
        orderTypeAdapter.toJson(writer, value.orderType)
        writer.endObject()

    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryAddressResponse)"
}
