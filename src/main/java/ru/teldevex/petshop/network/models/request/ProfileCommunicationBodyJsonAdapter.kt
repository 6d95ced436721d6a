/*
 * Converts ProfileCommunicationBody to and from a JSON object with the required keys value and
 * communicationType. Each key is read through its own adapter into a nullable local, and the body
 * is built after endObject, so keys may arrive in any order and unknown keys are skipped. toJson
 * always writes value first, then communicationType.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.teldevex.petshop.network.models.type.CommunicationType

/**
 * JSON adapter for [ProfileCommunicationBody]
 *
 */
class ProfileCommunicationBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileCommunicationBody>() {

    /**
     * Each entry's position in this list is the number that selectName returns and the when
     * branches match.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "value",
            "communicationType",
        )

    private val valueAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    private val communicationTypeAdapter: JsonAdapter<CommunicationType> =
        moshi.adapter(CommunicationType::class.java, emptySet(), "communicationType")

    override fun fromJson(reader: JsonReader): ProfileCommunicationBody {
        var value: String? = null
        var communicationType: CommunicationType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once; the error reports the property as value__ with
                // the JSON name value.
                0 -> value = valueAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("value__", "value", reader)
                1 -> communicationType = communicationTypeAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull(
                            "communicationType",
                            "communicationType",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught here, after the whole object has been consumed; for example,
        // {"value":"x"} fails for communicationType.
        return ProfileCommunicationBody(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            communicationType = communicationType ?: throw Util
                .missingProperty("communicationType", "communicationType", reader),
        )
    }

    /**
     * The parameter value is the whole body, so value.value is its string field; a null body
     * throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ProfileCommunicationBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value.value)

        writer.name("communicationType")
        communicationTypeAdapter.toJson(writer, value.communicationType)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileCommunicationBody)"
}
