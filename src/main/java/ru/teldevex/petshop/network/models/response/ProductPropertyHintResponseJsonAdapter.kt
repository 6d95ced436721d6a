/*
 * Converts JSON objects with string keys "suggestion" and "description" to and from
 * ProductPropertyHintResponse, using one String adapter for both fields. fromJson reads keys in
 * any order into nullable locals and skips unknown keys. It builds the object only after the
 * closing brace, so a missing key or a JSON null fails with a Moshi error that names the field.
 * toJson writes both keys in a fixed order and rejects a null value.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Сгенерированный адаптер для парсинга [ProductPropertyHintResponse] в JSON.
 */
class ProductPropertyHintResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPropertyHintResponse>() {

    /**
     * selectName returns positions from this list: 0 for "suggestion", 1 for "description", and -1
     * for any other key, matching the when branches.
     */
    private val options = JsonReader.Options.of("suggestion", "description")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "suggestion")

    override fun fromJson(reader: JsonReader): ProductPropertyHintResponse {
        reader.beginObject()

        var suggestion: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped with its value so the loop stays aligned on the
                    // next key. If a known key repeats, the later value wins.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> suggestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suggestion", "suggestion", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
            }
        }
        reader.endObject()

        return ProductPropertyHintResponse(
            suggestion = suggestion ?: throw Util.missingProperty("suggestion", "suggestion", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductPropertyHintResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestion")
        stringAdapter.toJson(writer, value_.suggestion)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductPropertyHintResponse)"
}
