/*
 * Maps a filter-property JSON object to ProductFilterPropertyResponse and back. The constructor
 * fetches one adapter per field type from Moshi. fromJson collects the five keys into nullable
 * locals, rejects nulls and absences for the four required ones, and lets hint be absent or null.
 * toJson writes the five keys in a fixed order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProductFilterPropertyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductFilterPropertyResponse>() {

    /**
     * Positions 0 to 4 here are the indices selectName returns, and they line up with the branches
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "isExcluded", "values", "hint")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isExcluded")

    /**
     * Moshi must be able to build an adapter for FilterPropertyValueResponse when this adapter is
     * constructed, because the list's element type is looked up here.
     */
    private val valuesAdapter: JsonAdapter<List<FilterPropertyValueResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FilterPropertyValueResponse::class.java), emptySet(), "values")

    private val hintAdapter: JsonAdapter<ProductPropertyHintResponse?> =
        moshi.adapter(ProductPropertyHintResponse::class.java, emptySet(), "hint")

    /**
     * Example: {"id":3,"title":"Size","isExcluded":false,"values":[]} yields an object with an
     * empty values list and a null hint; an empty list counts as present. A key not in options is
     * skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ProductFilterPropertyResponse {
        var id: Int? = null
        var title: String? = null
        var isExcluded: Boolean? = null
        var values: List<FilterPropertyValueResponse>? = null
        var hint: ProductPropertyHintResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)
                2 -> isExcluded = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("isExcluded", "isExcluded", reader)
                // values is required. A null here is rejected at once, and an absent key is caught
                // while the constructor arguments are built below.
                3 -> values = valuesAdapter.fromJson(reader)
                    ?: throw unexpectedNull("values", "values", reader)
                4 -> hint = hintAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // The checks run in this order, so only the first absent field is reported.
        if (id == null) throw missingProperty("id", "id", reader)
        if (title == null) throw missingProperty("title", "title", reader)
        if (isExcluded == null) throw missingProperty("isExcluded", "isExcluded", reader)
        // The check for values sits inside the argument list but still runs before the object is
        // built.
        return ProductFilterPropertyResponse(id, title, isExcluded, values
            ?: throw missingProperty("values", "values", reader), hint)
    }

    /**
     * A null object is refused; callers that need to write null should wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ProductFilterPropertyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("isExcluded")
        booleanAdapter.toJson(writer, value.isExcluded)
        writer.name("values")
        valuesAdapter.toJson(writer, value.values)
        writer.name("hint")
        hintAdapter.toJson(writer, value.hint)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ProductFilterPropertyResponse"})"
    }
}
