/*
 * Reads and writes ProfileCodeConfirmBody as a JSON object with the keys communicationType and
 * code, both required. fromJson collects each key through its type's adapter into a nullable local
 * and builds the body only after the object closes, so key order in the input does not matter.
 * toJson writes both keys in a fixed order.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.teldevex.petshop.network.models.type.CommunicationType

/**
 * JSON adapter for [ProfileCodeConfirmBody]
 *
 */
class ProfileCodeConfirmBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileCodeConfirmBody>() {

    /**
     * Indexes 0 and 1 here are the branch numbers that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "communicationType",
            "code",
        )

    private val communicationTypeAdapter: JsonAdapter<CommunicationType> =
        moshi.adapter(CommunicationType::class.java, emptySet(), "communicationType")

    private val codeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ProfileCodeConfirmBody {
        var communicationType: CommunicationType? = null
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once with unexpectedNull
                // instead of being stored.
                0 -> communicationType = communicationTypeAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull(
                            "communicationType",
                            "communicationType",
                            reader,
                        )
                1 -> code = codeAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here with missingProperty,
        // which names both the property and its JSON key; for example, {"code":"1234"} alone
        // reports communicationType as missing.
        return ProfileCodeConfirmBody(
            communicationType = communicationType ?: throw Util
                .missingProperty("communicationType", "communicationType", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    /**
     * Throws on a null body; use nullSafe() on this adapter when null should be written.
     */
    override fun toJson(writer: JsonWriter, value: ProfileCodeConfirmBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("communicationType")
        communicationTypeAdapter.toJson(writer, value.communicationType)

        writer.name("code")
        codeAdapter.toJson(writer, value.code)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileCodeConfirmBody)"
}
