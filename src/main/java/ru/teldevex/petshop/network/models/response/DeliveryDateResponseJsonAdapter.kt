/*
 * Reads and writes DeliveryDateResponse as a JSON object with a single "date" key, delegating the
 * string value to an adapter obtained from Moshi. Unknown keys are skipped, a missing or null
 * "date" gives a null date, and toJson always writes the key.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryDateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryDateResponse>() {
    /**
     * "date" is index 0; any other name makes selectName return -1.
     */
    private val options = JsonReader.Options.of("date")

    private val dateAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "date",
        )

    override fun fromJson(reader: JsonReader): DeliveryDateResponse {
        reader.beginObject()
        var date: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "date" appears more than once, the last value wins.
                0 -> date = dateAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next hasNext
                    // and selectName calls would be misaligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryDateResponse(
            date = date,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeliveryDateResponse?,
    ) {
        // Top-level nulls are not accepted; callers that need them wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryDateResponse)"
}
