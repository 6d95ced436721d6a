/*
 * Reads and writes LocationGeoResponse as a JSON object with the keys lat and lng. A single
 * nullable String adapter from Moshi handles both values. Missing, null or unknown keys never
 * cause an error on read.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationGeoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationGeoResponse>() {

    /**
     * Index 0 is "lat" and index 1 is "lng"; these must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    /**
     * Shared by lat and lng because both are nullable strings.
     */
    private val latAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lat")

    /**
     * An absent key and an explicit JSON null both leave the field null; for example
     * {"lat":"55.7"} gives lng = null.
     */
    override fun fromJson(reader: JsonReader): LocationGeoResponse? {
        var lat: String? = null
        var lng: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lat = latAdapter.fromJson(reader)
                1 -> lng = latAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocationGeoResponse(lat, lng)
    }

    /**
     * Both keys are always written, even when a value is null. A null value_ is rejected; wrap
     * this adapter in nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: LocationGeoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        latAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        latAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }

    /**
     * Capacity 41 is the result's length: 21 for "GeneratedJsonAdapter(", 19 for
     * "LocationGeoResponse", and 1 for ")".
     */
    override fun toString(): String = StringBuilder(41).apply {
        append("GeneratedJsonAdapter(")
        append("LocationGeoResponse")
        append(')')
    }.toString()
}
