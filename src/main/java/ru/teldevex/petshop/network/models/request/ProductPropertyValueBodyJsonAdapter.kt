/*
 * Reads and writes ProductPropertyValueBody as a JSON object whose only recognized key is the
 * integer id. fromJson skips every other key, then fails if id never appeared. toJson writes just
 * the id.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProductPropertyValueBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductPropertyValueBody>() {
    /**
     * With a single option, selectName returns 0 for id and -1 for anything else.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): ProductPropertyValueBody {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves id null and throws missingProperty here.
        return ProductPropertyValueBody(
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductPropertyValueBody?) {
        // A null argument throws rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * 46 = 21 + 24 for ProductPropertyValueBody + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ProductPropertyValueBody").append(')')
    }
}
