package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EmailSmsBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailSmsBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "code")

    /**
     * The shared adapter has "email" as its label, but the unexpectedNull calls still name each
     * field correctly.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(" + "EmailSmsBody" + ")"

    override fun fromJson(reader: JsonReader): EmailSmsBody {
        var email: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email",
                        "email", reader)
                }

                1 -> {
                    // A null code is rejected while parsing, not later by the constructor.
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code",
                        reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in the order email, then code.
        return EmailSmsBody(
            email = email ?: throw missingProperty("email", "email", reader),
            code = code ?: throw missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EmailSmsBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
