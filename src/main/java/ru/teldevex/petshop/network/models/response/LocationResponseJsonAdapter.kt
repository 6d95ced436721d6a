/*
 * Reads and writes LocationResponse as a JSON object with a required city and an optional
 * expressAddress. Nested parsing is handed to the adapters that Moshi supplies for CityResponse
 * and ExpressAddressResponse. city is checked twice: an explicit null fails immediately, and an
 * absent key fails after the object ends. expressAddress may be absent or null.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationResponse>() {

    /**
     * Index 0 is "city" and index 1 is "expressAddress", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "expressAddress")

    /**
     * Typed non-null so that a null read result can be rejected in fromJson.
     */
    private val cityAdapter: JsonAdapter<CityResponse> = moshi.adapter(CityResponse::class.java, emptySet(), "city")

    private val expressAddressAdapter: JsonAdapter<ExpressAddressResponse?> = moshi.adapter(ExpressAddressResponse::class.java,
            emptySet(), "expressAddress")

    /**
     * city stays a nullable local during the loop so that a missing key can be detected after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): LocationResponse? {
        var city: CityResponse? = null
        var expressAddress: ExpressAddressResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"city":null} fails here with the error built by Util.unexpectedNull.
                0 -> city = cityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)
                // An explicit null and an absent key both leave expressAddress null, and neither
                // is an error.
                1 -> expressAddress = expressAddressAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached when no "city" key appeared; for example {"expressAddress":{...}} throws
        // the missingProperty error.
        return LocationResponse(city
                ?: throw Util.missingProperty("city", "city", reader), expressAddress)
    }

    /**
     * Both keys are always written. A null value_ is rejected unless the adapter is wrapped in
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LocationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        cityAdapter.toJson(writer, value_.city)
        writer.name("expressAddress")
        expressAddressAdapter.toJson(writer, value_.expressAddress)
        writer.endObject()
    }

    /**
     * Capacity 38 is 21 for "GeneratedJsonAdapter(", plus 16 for "LocationResponse", plus 1 for
     * ")".
     */
    override fun toString(): String = StringBuilder(38).apply {
        append("GeneratedJsonAdapter(")
        append("LocationResponse")
        append(')')
    }.toString()
}
