/*
 * Converts SearchAddressBody to and from a JSON object keyed "query" and "uuidLocations". Both
 * keys are required and neither may be null. Reading accepts them in any order and skips unknown
 * keys. After the object closes, it checks that both were seen. Writing always emits query and
 * then uuidLocations.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SearchAddressBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchAddressBody>() {
    /**
     * The key order fixes the selectName results: 0 for query and 1 for uuidLocations.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "uuidLocations")
    private val queryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")
    /**
     * The list adapter parses each element with the adapter Moshi resolves for
     * SearchAddressUuidLocationBody, so an element error surfaces from inside this read.
     */
    private val uuidLocationsAdapter: JsonAdapter<List<SearchAddressUuidLocationBody>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        SearchAddressUuidLocationBody::class.java), emptySet(), "uuidLocations")

    override fun toString(): String = "GeneratedJsonAdapter(SearchAddressBody)"

    override fun fromJson(reader: JsonReader): SearchAddressBody {
        var query: String? = null
        var uuidLocations: List<SearchAddressUuidLocationBody>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails immediately with unexpectedNull, unlike an absent key, which
                // is only detected after the loop.
                0 -> query = queryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
                1 -> uuidLocations = uuidLocationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuidLocations", "uuidLocations",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // query is checked before uuidLocations, so an empty object {} reports query as the
        // missing property.
        return SearchAddressBody(query = query ?: throw Util.missingProperty("query", "query", reader),
            uuidLocations = uuidLocations ?: throw Util.missingProperty("uuidLocations", "uuidLocations", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SearchAddressBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The object is written even when uuidLocations is an empty list, giving
        // "uuidLocations":[].
        writer.beginObject()
        writer.name("query")
        queryAdapter.toJson(writer, value_.query)
        writer.name("uuidLocations")
        uuidLocationsAdapter.toJson(writer, value_.uuidLocations)
        writer.endObject()
    }
}
