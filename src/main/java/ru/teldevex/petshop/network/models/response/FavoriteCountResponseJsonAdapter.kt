/*
 * Reads and writes FavoriteCountResponse as a JSON object holding one count key for Moshi.
 * fromJson skips every other key and needs count to be present and non-null, and toJson writes it
 * back as a single-key object.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoriteCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteCountResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count")

    /**
     * Asking for the primitive int type makes Moshi return its built-in number adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

    override fun toString(): String = "GeneratedJsonAdapter(FavoriteCountResponse)"

    override fun fromJson(reader: JsonReader): FavoriteCountResponse {
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON value that is not a number fails inside the delegate, before the null
                    // check below is reached.
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For a body such as {} count is still null here, so the elvis throws a missing-property
        // error instead of defaulting to zero.
        return FavoriteCountResponse(count ?: throw Util.missingProperty("count", "count",
            reader))
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
