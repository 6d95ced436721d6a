/*
 * Unwraps the top-level {"filters": {...}} object into FiltersResponse and writes it back the same
 * way, passing the inner object to the FilterResponse adapter from Moshi. The filters key is
 * required and must not be null, and other keys are skipped.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FiltersResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FiltersResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("filters")

    private val filterResponseAdapter: JsonAdapter<FilterResponse> = moshi.adapter(
        FilterResponse::class.java,
        emptySet(),
        "filters",
    )

    override fun toString(): String = "GeneratedJsonAdapter(FiltersResponse)"

    override fun fromJson(reader: JsonReader): FiltersResponse {
        var filters: FilterResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is filters, and any other key yields -1 so its name and value are skipped;
            // {"filters":{...},"page":1} therefore still parses.
            when (reader.selectName(options)) {
                0 -> filters = filterResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters", "filters", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with filters null and throws for the missing filters
        // key.
        return FiltersResponse(
            filters = filters ?: throw Util.missingProperty("filters", "filters", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FiltersResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        filterResponseAdapter.toJson(writer, value.filters)
        writer.endObject()
    }
}
