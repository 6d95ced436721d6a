/*
 * Reads and writes FilterPropertyValueResponse as a JSON object with keys id, title and excluding.
 * fromJson collects values into nullable locals in one pass and checks them only after endObject.
 * id and title must be present and non-null, while excluding may be absent and is then left null.
 * The nested exclusion object goes to the adapter Moshi supplies for
 * FilterExcludePropertyResponse, so that adapter's required-key rules apply inside it.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterPropertyValueResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterPropertyValueResponse>() {

    /**
     * The index order 0 to 2 here drives the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "excluding",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    private val excludingAdapter: JsonAdapter<FilterExcludePropertyResponse?> = moshi.adapter(
        FilterExcludePropertyResponse::class.java,
        emptySet(),
        "excluding",
    )

    override fun toString(): String = "GeneratedJsonAdapter(FilterPropertyValueResponse)"

    override fun fromJson(reader: JsonReader): FilterPropertyValueResponse {
        var id: Int? = null
        var title: String? = null
        var excluding: FilterExcludePropertyResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Unlike id and title, there is no null check here, so whatever the nested adapter
                // returns, null included, is kept.
                2 -> excluding = excludingAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5,"title":"Dry"} gives (5, "Dry", null), while {"title":"Dry"} throws for
        // the missing id.
        return FilterPropertyValueResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            excluding = excluding,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FilterPropertyValueResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("excluding")
        excludingAdapter.toJson(writer, value.excluding)
        writer.endObject()
    }
}
