/*
 * Reads and writes ProfileCommunicationResponse as a JSON object with one required integer key,
 * lifetime. fromJson keeps the value in a nullable local while it scans keys and validates it
 * after the object closes. toJson writes the single key back.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class ProfileCommunicationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileCommunicationResponse>() {

    /**
     * Index 0 here matches the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lifetime"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "lifetime")

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProfileCommunicationResponse {
        var lifetime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its value are skipped whole, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lifetime = intAdapter.fromJson(reader)
                    // An explicit null fails at once; with duplicate keys, the last value read
                    // wins.
                    if (lifetime == null) {
                        throw unexpectedNull("lifetime", "lifetime", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing key can only be detected after endObject, so {} throws missingProperty while
        // {"lifetime": 0} yields lifetime 0.
        return if (lifetime == null) {
            throw missingProperty("lifetime", "lifetime", reader)
        } else {
            ProfileCommunicationResponse(lifetime = lifetime)
        }
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("ProfileCommunicationResponse")
        append(')')
    }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProfileCommunicationResponse?) {
        // A null input is rejected rather than written as JSON null; wrap the adapter with
        // nullSafe to get that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lifetime")
        intAdapter.toJson(writer, value.lifetime)
        writer.endObject()
    }
}
