/*
 * Converts ProductPropertyListBody to and from a JSON object that holds an integer id and an array
 * of value objects. The array goes through a parameterized List adapter obtained from Moshi, which
 * hands each element to Moshi's adapter for ProductPropertyValueBody. Reading requires both keys
 * and ignores any others. Writing emits id, then values.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProductPropertyListBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductPropertyListBody>() {
    val options: JsonReader.Options = JsonReader.Options.of("id", "values")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    /**
     * Types.newParameterizedType builds List<ProductPropertyValueBody> as a runtime type, since
     * List::class.java alone would lose the element type.
     */
    val listAdapter: JsonAdapter<List<ProductPropertyValueBody>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ProductPropertyValueBody::class.java), emptySet(), "values")

    override fun fromJson(reader: JsonReader): ProductPropertyListBody {
        var id: Int? = null
        // An empty JSON array is accepted and yields an empty list; only a null value or an absent
        // key fails.
        var values: List<ProductPropertyValueBody>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    values = listAdapter.fromJson(reader) ?: throw unexpectedNull("values",
                        "values", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so an object with id but no values throws
        // missingProperty for values.
        return ProductPropertyListBody(
            id = id ?: throw missingProperty("id", "id", reader),
            values = values ?: throw missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductPropertyListBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("values")
        listAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    /**
     * 45 = 21 + 23 for ProductPropertyListBody + 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProductPropertyListBody").append(')')
    }
}
