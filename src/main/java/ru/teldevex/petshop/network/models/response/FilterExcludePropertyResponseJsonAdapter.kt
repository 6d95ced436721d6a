/*
 * Converts FilterExcludePropertyResponse to and from a JSON object with keys id, value_id and
 * message. fromJson walks the object once, matches each key against options and stores its value
 * in a nullable local. It builds the instance only after endObject, so every key must appear with
 * a non-null value. toJson writes the three keys back in the same order, and one Int adapter
 * serves both integer fields.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterExcludePropertyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterExcludePropertyResponse>() {

    /**
     * The order of these keys fixes the indices 0 to 2 that selectName returns in fromJson, so any
     * reordering must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "value_id",
        "message",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message",
    )

    override fun toString(): String = "GeneratedJsonAdapter(FilterExcludePropertyResponse)"

    override fun fromJson(reader: JsonReader): FilterExcludePropertyResponse {
        var id: Int? = null
        var valueId: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1 without consuming the name, hence skipName before
            // skipValue; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> valueId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueId", "value_id", reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":3,"value_id":7,"message":"x","extra":1} gives (3, 7, "x"), while the same
        // object without message throws a JsonDataException naming message.
        return FilterExcludePropertyResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            valueId = valueId ?: throw Util.missingProperty("valueId", "value_id", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FilterExcludePropertyResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("value_id")
        intAdapter.toJson(writer, value.valueId)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
