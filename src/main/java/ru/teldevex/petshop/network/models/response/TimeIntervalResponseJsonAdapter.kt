/*
 * Converts a TimeIntervalResponse to and from JSON with Moshi. Keys may come in any order; from
 * and to are required, while id may be absent or null.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeIntervalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TimeIntervalResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "from", "to")

    /**
     * The boxed Integer type is requested to match the nullable id, so a JSON null id is accepted
     * and kept as null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "id")
    /**
     * One string adapter is shared by from and to, even though it was looked up under the name
     * from.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "from")

    override fun fromJson(reader: JsonReader): TimeIntervalResponse {
        var fromValue: String? = null
        var idValue: Int? = null
        var toValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> idValue = intAdapter.fromJson(reader)
                // A JSON null for from or to is rejected here, while a missing key is rejected
                // only after endObject.
                1 -> fromValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
                2 -> toValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
            }
        }
        reader.endObject()
        return TimeIntervalResponse(
            from = fromValue ?: throw Util.missingProperty("from", "from", reader),
            id = idValue,
            to = toValue ?: throw Util.missingProperty("to", "to", reader)
        )
    }

    /**
     * Writes id, from and to in that order; a null TimeIntervalResponse throws instead of being
     * written as null.
     */
    override fun toJson(writer: JsonWriter, value: TimeIntervalResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("from")
        stringAdapter.toJson(writer, value.from)
        writer.name("to")
        stringAdapter.toJson(writer, value.to)
        writer.endObject()
    }

    /**
     * The capacity of 42 is 21 for the prefix, 20 for "TimeIntervalResponse" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TimeIntervalResponse").append(')')
    }
}
