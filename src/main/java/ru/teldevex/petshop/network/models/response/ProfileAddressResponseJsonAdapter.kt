/*
 * Converts ProfileAddressResponse to and from JSON by hand with Moshi's streaming reader and
 * writer. fromJson accepts keys in any order and sends each to a per-type delegate adapter through
 * an index lookup. It gathers the values in nullable locals, then checks the required ones and
 * builds the object. toJson writes all twenty-one keys in a fixed order with the same spellings,
 * so its output reads back through fromJson. The delegate adapters are looked up once in the
 * constructor and reused on every call.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException
import ru.teldevex.petshop.network.models.type.LegacyOrderType

/**
 * The Moshi instance is used only during construction to look up delegate adapters; it is not
 * stored.
 */
class ProfileAddressResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileAddressResponse>() {

    /**
     * Key order here matters because selectName returns the position of a matched key and the when
     * branches in fromJson are numbered to match. Inserting or reordering a name here means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "uuid",
        "orderType",
        "comment",
        "formatedPsCityName",
        "region",
        "area",
        "city",
        "settlement",
        "street",
        "house",
        "block",
        "flat",
        "floor",
        "entrance",
        "intercom",
        "postalCode",
        "latitude",
        "longitude",
        "fullAddress",
        "deleted"
    )

    /**
     * Shared by id and postalCode, both required and checked for null after each read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One delegate serves every required String field, not just uuid: comment, formatedPsCityName,
     * latitude, longitude and fullAddress all go through it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    private val orderTypeAdapter: JsonAdapter<LegacyOrderType> =
        moshi.adapter(LegacyOrderType::class.java, emptySet(), "orderType")

    /**
     * Looked up with the same class as addressPartAdapter, and differs from it only in declared
     * nullability. It serves region, area, settlement, block and flat, whose nulls are stored
     * without error.
     */
    private val nullableAddressPartAdapter: JsonAdapter<AddressPartResponse?> =
        moshi.adapter(AddressPartResponse::class.java, emptySet(), "region")

    /**
     * Serves city, street and house; fromJson rejects a null from it for those keys.
     */
    private val addressPartAdapter: JsonAdapter<AddressPartResponse> =
        moshi.adapter(AddressPartResponse::class.java, emptySet(), "city")

    /**
     * Serves floor, entrance and intercom, which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "floor")

    /**
     * javaObjectType asks for the boxed Boolean class, which matches the nullable deleted property
     * rather than primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * Each local starts as null, so after the loop null means the key was absent or, for an
     * optional field, given as null. A repeated key overwrites the earlier value, so {"id": 3,
     * "id": 5, ...} yields id 5.
     */
    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProfileAddressResponse {
        var id: Int? = null
        var uuid: String? = null
        var orderType: LegacyOrderType? = null
        var comment: String? = null
        var formatedPsCityName: String? = null
        var region: AddressPartResponse? = null
        var area: AddressPartResponse? = null
        var city: AddressPartResponse? = null
        var settlement: AddressPartResponse? = null
        var street: AddressPartResponse? = null
        var house: AddressPartResponse? = null
        var block: AddressPartResponse? = null
        var flat: AddressPartResponse? = null
        var floor: String? = null
        var entrance: String? = null
        var intercom: String? = null
        var postalCode: Int? = null
        var latitude: String? = null
        var longitude: String? = null
        var fullAddress: String? = null
        var deleted: Boolean? = null
        // beginObject fails if the payload is not a JSON object, so arrays or primitives never
        // reach the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options for a known key, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value consumed, nested objects
                    // included, so the reader stays on the next key. For example, an extra "zone":
                    // {...} is passed over and parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit null for a required key fails right here, naming the key, before
                    // later keys are read. A missing key is caught after the loop instead.
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw unexpectedNull("uuid", "uuid", reader)
                    }
                }

                2 -> {
                    orderType = orderTypeAdapter.fromJson(reader)
                    if (orderType == null) {
                        throw unexpectedNull("orderType", "orderType", reader)
                    }
                }

                3 -> {
                    comment = stringAdapter.fromJson(reader)
                    if (comment == null) {
                        throw unexpectedNull("comment", "comment", reader)
                    }
                }

                4 -> {
                    formatedPsCityName = stringAdapter.fromJson(reader)
                    if (formatedPsCityName == null) {
                        throw unexpectedNull("formatedPsCityName", "formatedPsCityName", reader)
                    }
                }

                // Optional parts are stored as returned, so a JSON null leaves the field null
                // without error.
                5 -> region = nullableAddressPartAdapter.fromJson(reader)
                6 -> area = nullableAddressPartAdapter.fromJson(reader)
                7 -> {
                    city = addressPartAdapter.fromJson(reader)
                    if (city == null) {
                        throw unexpectedNull("city", "city", reader)
                    }
                }

                8 -> settlement = nullableAddressPartAdapter.fromJson(reader)
                9 -> {
                    street = addressPartAdapter.fromJson(reader)
                    if (street == null) {
                        throw unexpectedNull("street", "street", reader)
                    }
                }

                10 -> {
                    house = addressPartAdapter.fromJson(reader)
                    if (house == null) {
                        throw unexpectedNull("house", "house", reader)
                    }
                }

                11 -> block = nullableAddressPartAdapter.fromJson(reader)
                12 -> flat = nullableAddressPartAdapter.fromJson(reader)
                13 -> floor = nullableStringAdapter.fromJson(reader)
                14 -> entrance = nullableStringAdapter.fromJson(reader)
                15 -> intercom = nullableStringAdapter.fromJson(reader)
                16 -> {
                    postalCode = intAdapter.fromJson(reader)
                    if (postalCode == null) {
                        throw unexpectedNull("postalCode", "postalCode", reader)
                    }
                }

                17 -> {
                    latitude = stringAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw unexpectedNull("latitude", "latitude", reader)
                    }
                }

                18 -> {
                    longitude = stringAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw unexpectedNull("longitude", "longitude", reader)
                    }
                }

                19 -> {
                    fullAddress = stringAdapter.fromJson(reader)
                    if (fullAddress == null) {
                        throw unexpectedNull("fullAddress", "fullAddress", reader)
                    }
                }

                // deleted is the only optional Boolean; null and absent both give null.
                20 -> deleted = nullableBooleanAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace, so the checks below run only after the whole
        // object is read.
        reader.endObject()
        // Each required key missing from the payload throws here, in this order. A payload lacking
        // both uuid and city reports uuid first. Optional fields need no check.
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (uuid == null) {
            throw missingProperty("uuid", "uuid", reader)
        }
        if (orderType == null) {
            throw missingProperty("orderType", "orderType", reader)
        }
        if (comment == null) {
            throw missingProperty("comment", "comment", reader)
        }
        if (formatedPsCityName == null) {
            throw missingProperty("formatedPsCityName", "formatedPsCityName", reader)
        }
        if (city == null) {
            throw missingProperty("city", "city", reader)
        }
        if (street == null) {
            throw missingProperty("street", "street", reader)
        }
        if (house == null) {
            throw missingProperty("house", "house", reader)
        }
        if (postalCode == null) {
            throw missingProperty("postalCode", "postalCode", reader)
        }
        if (latitude == null) {
            throw missingProperty("latitude", "latitude", reader)
        }
        if (longitude == null) {
            throw missingProperty("longitude", "longitude", reader)
        }
        if (fullAddress == null) {
            throw missingProperty("fullAddress", "fullAddress", reader)
        }
        // After the checks above, every required local is known to be non-null, so Kotlin
        // smart-casts them to the constructor's non-null types.
        return ProfileAddressResponse(
            id = id,
            uuid = uuid,
            orderType = orderType,
            comment = comment,
            formatedPsCityName = formatedPsCityName,
            region = region,
            area = area,
            city = city,
            settlement = settlement,
            street = street,
            house = house,
            block = block,
            flat = flat,
            floor = floor,
            entrance = entrance,
            intercom = intercom,
            postalCode = postalCode,
            latitude = latitude,
            longitude = longitude,
            fullAddress = fullAddress,
            deleted = deleted
        )
    }

    /**
     * Produces GeneratedJsonAdapter(ProfileAddressResponse) when the adapter is printed.
     */
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("ProfileAddressResponse")
        append(')')
    }

    /**
     * Writes keys in the same order as options, each name followed by one value. A null value is
     * rejected outright, so a caller that needs null output must wrap this adapter with nullSafe,
     * as the message says.
     */
    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProfileAddressResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("orderType")
        orderTypeAdapter.toJson(writer, value.orderType)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("formatedPsCityName")
        stringAdapter.toJson(writer, value.formatedPsCityName)
        writer.name("region")
        // Nullable fields are handed to their nullable delegates as they are; what is emitted for
        // null depends on those delegates and the writer's settings.
        nullableAddressPartAdapter.toJson(writer, value.region)
        writer.name("area")
        nullableAddressPartAdapter.toJson(writer, value.area)
        writer.name("city")
        addressPartAdapter.toJson(writer, value.city)
        writer.name("settlement")
        nullableAddressPartAdapter.toJson(writer, value.settlement)
        writer.name("street")
        addressPartAdapter.toJson(writer, value.street)
        writer.name("house")
        addressPartAdapter.toJson(writer, value.house)
        writer.name("block")
        nullableAddressPartAdapter.toJson(writer, value.block)
        writer.name("flat")
        nullableAddressPartAdapter.toJson(writer, value.flat)
        writer.name("floor")
        nullableStringAdapter.toJson(writer, value.floor)
        writer.name("entrance")
        nullableStringAdapter.toJson(writer, value.entrance)
        writer.name("intercom")
        nullableStringAdapter.toJson(writer, value.intercom)
        writer.name("postalCode")
        intAdapter.toJson(writer, value.postalCode)
        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)
        writer.name("fullAddress")
        stringAdapter.toJson(writer, value.fullAddress)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value.deleted)
        writer.endObject()
    }
}
