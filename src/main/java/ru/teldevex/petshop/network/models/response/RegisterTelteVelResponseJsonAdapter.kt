/*
 * Converts RegisterTelteVelResponse to and from a JSON object with four required fields: an
 * invoice status and three strings. fromJson makes a single pass over the object. It routes each
 * key by its option index to either the status adapter or the shared string adapter and stores the
 * value in a nullable local. Unknown keys are skipped. A JSON null throws as soon as it is read.
 * After endObject, any key that never appeared throws a missing-property error. toJson writes the
 * four fields in the same order as options.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

import ru.teldevex.petshop.network.models.type.InvoiceStatusType

class RegisterTelteVelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterTelteVelResponse>() {
    /**
     * Indices 0 to 3 follow this order and must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("invoiceStatus", "expirationTime", "qrPayload", "orderNumber")

    /**
     * The status gets its own adapter; if it returns null, that is treated as an unexpected null.
     */
    private val invoiceStatusAdapter: JsonAdapter<InvoiceStatusType> = moshi.adapter(
        InvoiceStatusType::class.java,
        emptySet(),
        "invoiceStatus"
    )

    /**
     * This one adapter serves expirationTime, qrPayload and orderNumber; the name argument refers
     * to the first only.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "expirationTime")

    override fun fromJson(reader: JsonReader): RegisterTelteVelResponse {
        var invoiceStatus: InvoiceStatusType? = null
        var expirationTime: String? = null
        var qrPayload: String? = null
        var orderNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"orderNumber": "7", "qrPayload": null}, selectName gives 3 and then 2. The null
            // qrPayload throws immediately, before the missing invoiceStatus is ever checked.
            when (reader.selectName(options)) {
                0 -> invoiceStatus = invoiceStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "invoiceStatus",
                    "invoiceStatus",
                    reader
                )
                1 -> expirationTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expirationTime",
                    "expirationTime",
                    reader
                )
                2 -> qrPayload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "qrPayload",
                    "qrPayload",
                    reader
                )
                3 -> orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderNumber",
                    "orderNumber",
                    reader
                )
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in the order written, so when several keys are absent the error
        // names invoiceStatus first, then expirationTime, then qrPayload.
        return RegisterTelteVelResponse(
            invoiceStatus = invoiceStatus ?: throw Util.missingProperty("invoiceStatus", "invoiceStatus", reader),
            expirationTime = expirationTime ?: throw Util.missingProperty("expirationTime", "expirationTime", reader),
            qrPayload = qrPayload ?: throw Util.missingProperty("qrPayload", "qrPayload", reader),
            orderNumber =
            orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber", reader)
        )
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("RegisterTelteVelResponse").append(')')
    }

    override fun toJson(writer: JsonWriter, value: RegisterTelteVelResponse?) {
        // Only the whole response may not be null; every field inside it is non-null by type.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invoiceStatus")
        invoiceStatusAdapter.toJson(writer, value.invoiceStatus)
        writer.name("expirationTime")
        stringAdapter.toJson(writer, value.expirationTime)
        writer.name("qrPayload")
        stringAdapter.toJson(writer, value.qrPayload)
        writer.name("orderNumber")
        stringAdapter.toJson(writer, value.orderNumber)
        writer.endObject()
    }
}
