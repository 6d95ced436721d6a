/*
 * Turns a JSON object with the keys value and expirationDate into ProductDiscountResponse and
 * back. fromJson requires value and lets expirationDate be absent or null. toJson writes both keys
 * in the same order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProductDiscountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductDiscountResponse>() {

    /**
     * Index 0 is value and 1 is expirationDate, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "expirationDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expirationDate")

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. Example: {"value":15}
     * gives value 15 and a null expirationDate. {"expirationDate":"x"} gets through the loop but
     * fails at the check after endObject.
     */
    override fun fromJson(reader: JsonReader): ProductDiscountResponse {
        var value: Int? = null
        var expirationDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null returned for value is rejected here, before any later key is read.
                0 -> value = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("value__", "value", reader)
                1 -> expirationDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Reached only when the value key never appeared, since a null value has already failed
        // inside the loop.
        if (value == null) throw missingProperty("value__", "value", reader)
        return ProductDiscountResponse(value, expirationDate)
    }

    /**
     * A null object is refused; using the adapter through nullSafe() turns that case into a JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: ProductDiscountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value.expirationDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ProductDiscountResponse"})"
    }
}
