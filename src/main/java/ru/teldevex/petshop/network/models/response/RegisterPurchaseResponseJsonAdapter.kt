/*
 * Maps RegisterPurchaseResponse to and from a JSON object with two required strings. fromJson
 * reads keys in any order into nullable locals through one shared string adapter. It rejects a
 * JSON null at the moment it is read and an absent key after the object closes. toJson always
 * writes paymentUrl before orderNumber.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class RegisterPurchaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPurchaseResponse>() {
    /**
     * The order fixes the indices: 0 for paymentUrl and 1 for orderNumber.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentUrl", "orderNumber")

    /**
     * Shared by both string fields; the name argument refers to paymentUrl only.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentUrl")

    override fun fromJson(reader: JsonReader): RegisterPurchaseResponse {
        var paymentUrl: String? = null
        var orderNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"orderNumber": "A1", "paymentUrl": "u"}, selectName returns 1 and then 0, so
            // key order does not change the result RegisterPurchaseResponse("u", "A1").
            when (reader.selectName(options)) {
                0 -> paymentUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentUrl",
                    "paymentUrl",
                    reader
                )
                1 -> orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderNumber",
                    "orderNumber",
                    reader
                )
                -1 -> {
                    // An unknown key stays unread after selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws a missing-property error; paymentUrl is checked first.
        return RegisterPurchaseResponse(
            paymentUrl = paymentUrl ?: throw Util.missingProperty("paymentUrl", "paymentUrl", reader),
            orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber", reader)
        )
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("RegisterPurchaseResponse").append(')')
    }

    override fun toJson(writer: JsonWriter, value: RegisterPurchaseResponse?) {
        // A null response cannot be written; only nullSafe() wrapping allows that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentUrl")
        stringAdapter.toJson(writer, value.paymentUrl)
        writer.name("orderNumber")
        stringAdapter.toJson(writer, value.orderNumber)
        writer.endObject()
    }
}
