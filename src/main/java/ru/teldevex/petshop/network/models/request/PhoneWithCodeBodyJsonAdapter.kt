/*
 * Reads and writes PhoneWithCodeBody as a JSON object with the string keys phone and code.
 * fromJson walks the object once, stores recognized values in nullable locals and skips any other
 * key together with its value. It then requires both keys before constructing. toJson emits phone
 * followed by code through the same shared String adapter.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PhoneWithCodeBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneWithCodeBody>() {
    /**
     * Index 0 is phone and 1 is code, matching the when branches below; the key here is code, not
     * smsCode.
     */
    val options: JsonReader.Options = JsonReader.Options.of("phone", "code")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "phone")

    override fun fromJson(reader: JsonReader): PhoneWithCodeBody {
        var phone: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone",
                        "phone", reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code",
                        "code", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue discards the unknown key and its whole value,
                    // nested objects included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"phone":"1"} the loop ends with code still null, so missingProperty throws
        // instead of a body being built.
        return PhoneWithCodeBody(
            phone = phone ?: throw missingProperty("phone", "phone", reader),
            code = code ?: throw missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PhoneWithCodeBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    /**
     * 39 is the exact string length: 21 + 17 for PhoneWithCodeBody + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PhoneWithCodeBody").append(')')
    }
}
