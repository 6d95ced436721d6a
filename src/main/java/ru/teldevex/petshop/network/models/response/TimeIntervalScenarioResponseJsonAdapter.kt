/*
 * Converts a TimeIntervalScenarioResponse to and from JSON with Moshi. Unlike
 * TimeIntervalResponseJsonAdapter, it requires all three keys (id, from and to) and allows none of
 * them to be null.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeIntervalScenarioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TimeIntervalScenarioResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "from", "to")

    /**
     * The primitive int type is requested because id here is a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * One string adapter serves both from and to, although it was looked up under the name from.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "from")

    override fun fromJson(reader: JsonReader): TimeIntervalScenarioResponse {
        var idValue: Int? = null
        var fromValue: String? = null
        var toValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped along with their values; a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of the three keys fails here with unexpectedNull, which
                // names both the property and the key.
                0 -> idValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> fromValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
                2 -> toValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
            }
        }
        reader.endObject()
        // A variable still null after the loop means its key was absent, so missingProperty is
        // thrown for that field.
        return TimeIntervalScenarioResponse(
            id = idValue ?: throw Util.missingProperty("id", "id", reader),
            from = fromValue ?: throw Util.missingProperty("from", "from", reader),
            to = toValue ?: throw Util.missingProperty("to", "to", reader)
        )
    }

    /**
     * A null value throws NullPointerException; the fields are written in the order id, from, to.
     */
    override fun toJson(writer: JsonWriter, value: TimeIntervalScenarioResponse?) {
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
     * The capacity of 50 is 21 for the prefix, 28 for "TimeIntervalScenarioResponse" and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("TimeIntervalScenarioResponse").append(')')
    }
}
