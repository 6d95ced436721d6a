/*
 * Converts SearchAddressUuidLocationBody to and from a JSON object keyed "uuid" and "level". Both
 * keys must be present and non-null. Unknown keys are skipped, and key order in the input does not
 * matter. Writing emits uuid and then level through one shared string adapter.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SearchAddressUuidLocationBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchAddressUuidLocationBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "level")
    /**
     * Both uuid and level are non-null Strings, so this one adapter serves both fields when
     * reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun toString(): String = "GeneratedJsonAdapter(SearchAddressUuidLocationBody)"

    override fun fromJson(reader: JsonReader): SearchAddressUuidLocationBody {
        var uuid: String? = null
        var level: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                // Index 1 matches "level" because it is the second name in options.
                1 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"level":"city"}, level is set and the uuid check throws missingProperty once the
        // whole object has been read.
        return SearchAddressUuidLocationBody(uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SearchAddressUuidLocationBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.endObject()
    }
}
