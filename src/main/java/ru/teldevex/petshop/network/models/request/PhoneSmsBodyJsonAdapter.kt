/*
 * Maps PhoneSmsBody to and from a two-key JSON object, phone and smsCode, using one shared String
 * adapter. Reading collects each known key into a nullable local and discards other keys. It
 * builds the object only once both keys are present. Writing always emits phone, then smsCode.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PhoneSmsBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneSmsBody>() {
    /**
     * Positions 0 and 1 correspond to the when branches in fromJson; an unlisted key yields -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("phone", "smsCode")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "phone")

    override fun fromJson(reader: JsonReader): PhoneSmsBody {
        var phone: String? = null
        var smsCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone",
                        "phone", reader)
                }
                1 -> {
                    smsCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("smsCode",
                        "smsCode", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, after the whole object is consumed; a present key with a null
        // value has already thrown inside the loop.
        return PhoneSmsBody(
            phone = phone ?: throw missingProperty("phone", "phone", reader),
            smsCode = smsCode ?: throw missingProperty("smsCode", "smsCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PhoneSmsBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("smsCode")
        stringAdapter.toJson(writer, value.smsCode)
        writer.endObject()
    }

    /**
     * 34 = 21 prefix characters + 12 for PhoneSmsBody + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PhoneSmsBody").append(')')
    }
}
