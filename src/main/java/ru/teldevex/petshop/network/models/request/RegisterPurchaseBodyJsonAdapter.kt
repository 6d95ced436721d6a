/*
 * Converts RegisterPurchaseBody to and from {"orderId": n}, requiring the key and skipping any
 * others. The Int is read into a nullable local so that an absent key can be detected and reported
 * after the object closes.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [RegisterPurchaseBody]
 *
 */
class RegisterPurchaseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPurchaseBody>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "orderId",
        )

    /**
     * Uses the primitive int adapter, which reads with nextInt; a number such as 1.5, or one
     * beyond the Int range, makes reading fail.
     */
    private val orderIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "orderId")

    override fun fromJson(reader: JsonReader): RegisterPurchaseBody {
        var orderId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderId = orderIdAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("orderId", "orderId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {}, the local stays null and missingProperty is thrown.
        return RegisterPurchaseBody(
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        )
    }

    /**
     * A null body throws; wrap with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RegisterPurchaseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orderId")
        orderIdAdapter.toJson(writer, value.orderId)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterPurchaseBody)"
}
