/*
 * Maps JSON objects with keys "id", "image" and "quantity" to ProductResponse and back, sharing
 * one String adapter. fromJson collects values into nullable locals, skips unknown keys and builds
 * the card once the object ends. A key that holds a JSON null throws Util.unexpectedNull during
 * the loop. A key that never appears throws Util.missingProperty at construction. toJson always
 * writes all three keys in the same fixed order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Сгенерированный адаптер для парсинга [ProductResponse] в JSON.
 */
class ProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductResponse>() {

    /**
     * selectName gives 0, 1 and 2 in this order and -1 for other keys, so the when branches below
     * depend on this order.
     */
    private val options = JsonReader.Options.of("id", "image", "quantity")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ProductResponse {
        reader.beginObject()

        var id: String? = null
        var image: String? = null
        var quantity: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key simply overwrites the earlier value. Only the last occurrence
                // reaches the constructor.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                2 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
            }
        }
        reader.endObject()

        return ProductResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductResponse?) {
        // Writing a null product is rejected here. A caller that needs null output must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("quantity")
        stringAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductResponse)"
}
