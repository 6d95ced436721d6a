package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EmailRecoveryBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailRecoveryBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "code",
        "password", "confirmPassword")

    /**
     * One String adapter serves all four fields; the "email" name is used only in its error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(" + "EmailRecoveryBody" + ")"

    override fun fromJson(reader: JsonReader): EmailRecoveryBody {
        var email: String? = null
        var code: String? = null
        var password: String? = null
        var confirmPassword: String? = null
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
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code",
                        reader)
                }

                2 -> {
                    password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
                        "password", reader)
                }

                3 -> {
                    // Each field checks for null on its own, so the error names the exact key that
                    // held null.
                    confirmPassword = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("confirmPassword", "confirmPassword", reader)
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in declaration order, so when several keys are absent only
        // the first one, email, is reported.
        return EmailRecoveryBody(
            email = email ?: throw missingProperty("email", "email", reader),
            code = code ?: throw missingProperty("code", "code", reader),
            password = password ?: throw missingProperty("password", "password", reader),
            confirmPassword = confirmPassword ?: throw missingProperty("confirmPassword",
                "confirmPassword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EmailRecoveryBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Keys are written in declaration order, and all four are always written because none is
        // nullable.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("password")
        stringAdapter.toJson(writer, value.password)

        writer.name("confirmPassword")
        stringAdapter.toJson(writer, value.confirmPassword)

        writer.endObject()
    }
}
