package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EmailBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(" + "EmailBody" + ")"

    override fun fromJson(reader: JsonReader): EmailBody {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null email fails here, while an absent key fails after
                    // endObject.
                    email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email",
                        "email", reader)
                }
            }
        }
        reader.endObject()
        // Any unknown keys have already been skipped, so only a missing email can fail here.
        return EmailBody(
            email = email ?: throw missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EmailBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
