/*
 * Reads and writes DeliveryDateScenarioResponse as a JSON object whose "date" and "timeIntervals"
 * keys are both optional. The list goes through a Moshi adapter for a parameterized List type
 * built at construction, which in turn uses Moshi's adapter for TimeIntervalScenarioResponse.
 * Unknown keys are skipped, absent or null keys leave their fields null, and toJson writes both
 * keys.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeliveryDateScenarioResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryDateScenarioResponse>() {
    private val options = JsonReader.Options.of("date", "timeIntervals")

    private val dateAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "date",
        )

    /**
     * Types.newParameterizedType describes List<TimeIntervalScenarioResponse> at runtime because
     * the generic argument is erased from a plain class literal; in Kotlin,
     * MutableList::class.java and List::class.java both resolve to java.util.List.
     */
    private val timeIntervalsAdapter =
        moshi.adapter<List<TimeIntervalScenarioResponse>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                TimeIntervalScenarioResponse::class.java,
            ),
            emptySet(),
            "timeIntervals",
        )

    override fun fromJson(reader: JsonReader): DeliveryDateScenarioResponse {
        reader.beginObject()
        var date: String? = null
        var timeIntervals: List<TimeIntervalScenarioResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = dateAdapter.fromJson(reader)
                // A JSON null leaves timeIntervals null, while [] gives an empty list, so callers
                // can tell the two apart.
                1 -> timeIntervals = timeIntervalsAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys and their values are discarded together so the loop stays
                    // on key boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryDateScenarioResponse(
            date = date,
            timeIntervals = timeIntervals,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeliveryDateScenarioResponse?,
    ) {
        // Top-level nulls are refused; nullSafe() is the wrapper for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("timeIntervals")
        // Items are written in list order through the element adapter.
        timeIntervalsAdapter.toJson(writer, value.timeIntervals)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryDateScenarioResponse)"
}
