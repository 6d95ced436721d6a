/*
 * Converts DateFrequencyResponse to and from JSON with the keys "deliveryDate" and "modification".
 * Unlike the optional-field adapters, it enforces non-null fields in two places. An explicit JSON
 * null throws as soon as the value is read, and a key that never appears throws after the object
 * has been fully read. toJson writes both keys in a fixed order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateFrequencyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DateFrequencyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryDate", "modification")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deliveryDate")

    /**
     * javaPrimitiveType asks Moshi for the adapter for primitive boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "modification")

    override fun fromJson(reader: JsonReader): DateFrequencyResponse {
        // These locals are nullable so the code can tell a key that never appeared apart from one
        // that was read. That check happens after the loop.
        var deliveryDate: String? = null
        var modification: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                // An explicit "deliveryDate": null fails here with unexpectedNull and does not
                // fall through to the missing-property check.
                deliveryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDate",
                    "deliveryDate", reader)
                }
                1 -> {
                // The same rule applies to the flag: "modification": null throws immediately.
                modification = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modification",
                    "modification", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped so they cannot affect the two required fields.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty here. For example, {"deliveryDate":"x"} fails on
        // modification.
        return DateFrequencyResponse(
            deliveryDate = deliveryDate ?: throw Util.missingProperty("deliveryDate", "deliveryDate", reader),
            modification = modification ?: throw Util.missingProperty("modification", "modification", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: DateFrequencyResponse?) {
        // Null is rejected here, and only a nullSafe() wrapper can write it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryDate")
        stringAdapter.toJson(writer, value.deliveryDate)
        writer.name("modification")
        booleanAdapter.toJson(writer, value.modification)
        writer.endObject()
    }

    /**
     * The capacity hint of 43 is 21 + 21 + 1: the prefix, "DateFrequencyResponse" and ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DateFrequencyResponse").append(')')
    }
}
