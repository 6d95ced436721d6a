/*
 * Converts PhoneRecoveryBody to and from a JSON object with the keys phone, smsCode, password and
 * confirmPassword. fromJson matches each key against the precomputed options and parses its value
 * into a nullable local with the one shared String adapter. It skips unknown keys, and only after
 * endObject does it check that all four were seen before calling the constructor. toJson writes
 * the four keys in a fixed order. A JSON null field and a null value argument both throw.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PhoneRecoveryBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneRecoveryBody>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * phone up to 3 for confirmPassword, or -1 for a key not in the list.
     */
    val options: JsonReader.Options = JsonReader.Options.of("phone",
        "smsCode", "password", "confirmPassword")

    /**
     * One String adapter serves all four fields, since they share a type.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "phone")

    override fun fromJson(reader: JsonReader): PhoneRecoveryBody {
        // Locals stay null until their key is read, which is how a missing key is detected; a
        // repeated key simply overwrites the earlier value.
        var phone: String? = null
        var smsCode: String? = null
        var password: String? = null
        var confirmPassword: String? = null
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
                2 -> {
                    password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
                        "password", reader)
                }
                3 -> {
                    confirmPassword =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("confirmPassword", "confirmPassword", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent field throws missingProperty with the reader's path, so an object lacking
        // confirmPassword fails even when the other three are present.
        return PhoneRecoveryBody(
            phone = phone ?: throw missingProperty("phone", "phone", reader),
            smsCode = smsCode ?: throw missingProperty("smsCode", "smsCode", reader),
            password = password ?: throw missingProperty("password", "password", reader),
            confirmPassword = confirmPassword ?: throw missingProperty("confirmPassword",
                "confirmPassword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PhoneRecoveryBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("smsCode")
        stringAdapter.toJson(writer, value.smsCode)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("confirmPassword")
        stringAdapter.toJson(writer, value.confirmPassword)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PhoneRecoveryBody").append(')')
    }
}
