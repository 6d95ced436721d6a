/*
 * Converts ReceiptResponse to and from a JSON object with two integer fields, preliminaryPrice and
 * totalPrice. fromJson walks the object once. It matches each key to an index in options, reads
 * the matched value through the shared intAdapter into a nullable local, and builds the response
 * only after the object is closed. toJson writes both fields back in a fixed order. Both fields
 * must be present and non-null when reading.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class ReceiptResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptResponse>() {
    /**
     * The order here fixes the indices that selectName returns: 0 for preliminaryPrice and 1 for
     * totalPrice, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preliminaryPrice", "totalPrice")

    /**
     * One adapter serves both integer fields; the name argument refers to preliminaryPrice only.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "preliminaryPrice")

    override fun fromJson(reader: JsonReader): ReceiptResponse {
        var preliminaryPrice: Int? = null
        var totalPrice: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"preliminaryPrice": 500, "totalPrice": 450, "note": "x"}, selectName yields 0,
            // 1 and -1, so note is skipped and the result is ReceiptResponse(500, 450). A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> preliminaryPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "preliminaryPrice",
                    "preliminaryPrice",
                    reader
                )
                1 -> totalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalPrice",
                    "totalPrice",
                    reader
                )
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it has to be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws a missing-property error
        // here; there is no default.
        return ReceiptResponse(
            preliminaryPrice = preliminaryPrice ?: throw Util.missingProperty("preliminaryPrice", "preliminaryPrice", reader),
            totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader)
        )
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ReceiptResponse").append(')')
    }

    override fun toJson(writer: JsonWriter, value: ReceiptResponse?) {
        // Refuses a null response outright instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preliminaryPrice")
        intAdapter.toJson(writer, value.preliminaryPrice)
        writer.name("totalPrice")
        intAdapter.toJson(writer, value.totalPrice)
        writer.endObject()
    }
}
