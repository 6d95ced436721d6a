/*
 * Converts SetPaymentTypeBody to and from a JSON object with one required integer key,
 * "paymentTypeId". Reading ignores any other keys and fails if the id is null or absent. Writing
 * emits exactly that one key.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SetPaymentTypeBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetPaymentTypeBody>() {
    /**
     * With one name, selectName returns 0 for paymentTypeId and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentTypeId")
    private val paymentTypeIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "paymentTypeId")

    override fun toString(): String = "GeneratedJsonAdapter(SetPaymentTypeBody)"

    override fun fromJson(reader: JsonReader): SetPaymentTypeBody {
        var paymentTypeId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id is rejected here; a repeated key keeps the last value read.
                0 -> paymentTypeId = paymentTypeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentTypeId", "paymentTypeId",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"paymentTypeId":3} yields paymentTypeId 3, while {"id":3} is skipped and then fails
        // with missingProperty.
        return SetPaymentTypeBody(paymentTypeId = paymentTypeId ?: throw Util.missingProperty("paymentTypeId", "paymentTypeId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SetPaymentTypeBody?) {
        // Passing null throws at once; a caller that must write null needs this adapter wrapped
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentTypeId")
        paymentTypeIdAdapter.toJson(writer, value_.paymentTypeId)
        writer.endObject()
    }
}
