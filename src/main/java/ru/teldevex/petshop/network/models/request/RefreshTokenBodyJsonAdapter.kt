/*
 * Maps RefreshTokenBody to and from a one-key JSON object, {"refreshToken": ...}. fromJson skips
 * unknown keys, rejects a null token at once and rejects a missing one after the object ends;
 * toJson writes the single key.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [RefreshTokenBody]
 *
 */
class RefreshTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenBody>() {

    /**
     * This is a single-entry table, so selectName returns only 0 or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "refreshToken",
        )

    private val refreshTokenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "refreshToken")

    override fun fromJson(reader: JsonReader): RefreshTokenBody {
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last non-null value wins, since each match overwrites
                // the local.
                0 -> refreshToken = refreshTokenAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull(
                            "refreshToken",
                            "refreshToken",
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
        // An object without refreshToken, such as {}, reaches this point with a null local and
        // throws missingProperty.
        return RefreshTokenBody(
            refreshToken = refreshToken ?: throw Util
                .missingProperty("refreshToken", "refreshToken", reader),
        )
    }

    /**
     * Throws on a null body; wrap with nullSafe() to allow writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RefreshTokenBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("refreshToken")
        refreshTokenAdapter.toJson(writer, value.refreshToken)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenBody)"
}
