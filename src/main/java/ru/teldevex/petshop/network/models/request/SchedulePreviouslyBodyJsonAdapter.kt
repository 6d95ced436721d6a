/*
 * Converts SchedulePreviouslyBody to and from a JSON object keyed "frequency" and
 * "firstOrderDate". Reading accepts the keys in any order, hands each value to its field adapter
 * and skips unknown keys. It checks that the required list was present only after the object is
 * closed. Writing emits both keys in a fixed order through the same adapters.
 */
package ru.teldevex.petshop.network.models.request

import ru.teldevex.petshop.network.models.response.FrequencyResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SchedulePreviouslyBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SchedulePreviouslyBody>() {
    /**
     * The key order here sets what selectName returns in fromJson: 0 for frequency and 1 for
     * firstOrderDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frequency", "firstOrderDate")
    private val frequencyAdapter: JsonAdapter<List<FrequencyResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        FrequencyResponse::class.java), emptySet(), "frequency")
    private val firstOrderDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstOrderDate")

    override fun toString(): String = "GeneratedJsonAdapter(SchedulePreviouslyBody)"

    override fun fromJson(reader: JsonReader): SchedulePreviouslyBody {
        var frequency: List<FrequencyResponse>? = null
        var firstOrderDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the required list fails at once, and a repeated key overwrites
                // the earlier value.
                0 -> frequency = frequencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency", "frequency", reader)
                1 -> firstOrderDate = firstOrderDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required check runs after endObject, so {"firstOrderDate":"x"} is fully read and
        // then fails with missingProperty for frequency.
        return SchedulePreviouslyBody(frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
            firstOrderDate = firstOrderDate)
    }

    override fun toJson(writer: JsonWriter, value_: SchedulePreviouslyBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("frequency")
        frequencyAdapter.toJson(writer, value_.frequency)
        writer.name("firstOrderDate")
        // A null firstOrderDate is written as a JSON null; whether the key then appears depends on
        // the writer's serializeNulls setting.
        firstOrderDateAdapter.toJson(writer, value_.firstOrderDate)
        writer.endObject()
    }
}
