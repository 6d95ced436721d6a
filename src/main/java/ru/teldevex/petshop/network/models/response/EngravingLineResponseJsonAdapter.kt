/*
 * Reads and writes EngravingLineResponse as a JSON object with four required keys. The constructor
 * obtains one Int adapter and one String adapter from Moshi, and the Int adapter serves all three
 * numeric fields. fromJson fills local nullable holders while scanning keys, then builds the
 * object. It throws unexpectedNull for an explicit null and missingProperty for an absent key.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EngravingLineResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EngravingLineResponse>() {

    /**
     * selectName returns indices 0 to 3 in this order, and each index selects a when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("index", "maxSymbols",
            "minSymbols", "text"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "index"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text"
    )

    override fun fromJson(reader: JsonReader): EngravingLineResponse {
        var index: Int? = null
        var maxSymbols: Int? = null
        var minSymbols: Int? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A value of the wrong JSON type, such as a string for "maxSymbols", fails inside the
            // Int adapter before the null check is reached.
            when (reader.selectName(options)) {
                0 -> index = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("index",
                                "index", reader
                        )
                1 -> maxSymbols = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxSymbols",
                                "maxSymbols", reader
                        )
                2 -> minSymbols = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minSymbols",
                                "minSymbols", reader
                        )
                3 -> text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Any key outside the four names is consumed whole, so parsing continues with
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing here ties minSymbols to maxSymbols: for example, minSymbols 5 with maxSymbols 2
        // is accepted unchanged.
        return EngravingLineResponse(
                index = index
                        ?: throw Util.missingProperty("index",
                                "index", reader
                        ),
                maxSymbols = maxSymbols
                        ?: throw Util.missingProperty("maxSymbols",
                                "maxSymbols", reader
                        ),
                minSymbols = minSymbols
                        ?: throw Util.missingProperty("minSymbols",
                                "minSymbols", reader
                        ),
                text = text ?: throw Util.missingProperty("text",
                        "text", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: EngravingLineResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, so a read-then-write round trip
        // keeps that order and drops any unknown keys.
        writer.beginObject()
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("maxSymbols")
        intAdapter.toJson(writer, value_.maxSymbols)
        writer.name("minSymbols")
        intAdapter.toJson(writer, value_.minSymbols)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EngravingLineResponse)"
    }
}
