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
     * The indexes returned for matching names follow this order: 0 is "suggestion" and 1 is
     * "description". The `when` branches below rely on that.
     */
    private val options = JsonReader.Options.of("suggestion", "description")
    /**
     * One String adapter serves both fields because both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "suggestion")

    override fun fromJson(reader: JsonReader): ProductPropertyHintResponse {
        reader.b()

        var suggestion: String? = null
        var description: String? = null
        while (reader.j()) {
            when (reader.P(options)) {
                -1 -> {
                    reader.T()
                    reader.V()
                }
                // An explicit JSON null is rejected here instead of being stored as a missing
                // value.
                0 -> suggestion = stringAdapter.fromJson(reader) ?: throw Util.l("suggestion", "suggestion", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.l("description", "description", reader)
            }
        }
        reader.d()

        // Both fields are required and have no defaults, so an absent key fails after the whole
        // object has been read.
        return ProductPropertyHintResponse(
            suggestion = suggestion ?: throw Util.f("suggestion", "suggestion", reader),
            description = description ?: throw Util.f("description", "description", reader),
        )
    }

    /**
     * Null is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductPropertyHintResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.l("suggestion")
        stringAdapter.toJson(writer, value_.suggestion)
        writer.l("description")
        stringAdapter.toJson(writer, value_.description)
        writer.h()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductPropertyHintResponse)"
}
