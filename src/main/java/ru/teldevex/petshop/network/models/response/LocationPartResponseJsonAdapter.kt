/*
 * Reads and writes LocationPartResponse as a JSON object with the keys type, value and fullValue.
 * type and value are nullable and share one adapter. fullValue is required and is checked twice:
 * an explicit JSON null fails at once while reading, and an absent key fails after the object is
 * closed. Each case produces a different error from Moshi's Util helpers.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationPartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationPartResponse>() {

    /**
     * The indexes 0, 1 and 2 map to type, value and fullValue in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value", "fullValue")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Declared with a non-null String type so the null check after each read can reject a null
     * fullValue.
     */
    private val fullValueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fullValue")

    /**
     * fullValue stays a nullable local until the end, so an absent key can be told apart from a
     * key that was read.
     */
    override fun fromJson(reader: JsonReader): LocationPartResponse? {
        var type: String? = null
        var value: String? = null
        var fullValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader)
                1 -> value = typeAdapter.fromJson(reader)
                // An explicit null fails here, while the object is still being read; for example
                // {"fullValue":null} throws the exception built by Util.unexpectedNull.
                2 -> fullValue = fullValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fullValue", "fullValue", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached when the key never appeared. For example, {"type":"city","value":"X"}
        // ends the loop with fullValue still null and throws the missingProperty error.
        return LocationPartResponse(type,
                value, fullValue ?: throw Util.missingProperty("fullValue", "fullValue", reader))
    }

    /**
     * Writes all three keys in a fixed order. A null value_ is rejected unless the adapter is
     * wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LocationPartResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("value")
        typeAdapter.toJson(writer, value_.value)
        writer.name("fullValue")
        fullValueAdapter.toJson(writer, value_.fullValue)
        writer.endObject()
    }

    /**
     * Capacity 42 equals 21 for "GeneratedJsonAdapter(", plus 20 for "LocationPartResponse", plus
     * 1 for ")".
     */
    override fun toString(): String = StringBuilder(42).apply {
        append("GeneratedJsonAdapter(")
        append("LocationPartResponse")
        append(')')
    }.toString()
}
