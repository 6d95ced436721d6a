/*
 * Converts a JSON object with a single required price key to and from DeliveryTariffResponse.
 * fromJson matches keys against a one-entry options table, skips any others, and throws if price
 * is null or missing. toJson writes the price back as the only key.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryTariffResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryTariffResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "price")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "price")

    override fun toString(): String {
        // Capacity 44 equals the text length: 21 + 22 + 1 characters.
        return buildString(44) { append("GeneratedJsonAdapter(DeliveryTariffResponse)") }
    }

    override fun fromJson(reader: JsonReader): DeliveryTariffResponse {
        var price: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    price = intAdapter.fromJson(reader)
                    // An explicit null price is reported here. An absent price is reported after
                    // the loop by missingProperty.
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If price appears twice, the last value read is used.
        val result = DeliveryTariffResponse(
                price = price ?: throw Util.missingProperty("price", "price", reader))

        return result
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryTariffResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}
