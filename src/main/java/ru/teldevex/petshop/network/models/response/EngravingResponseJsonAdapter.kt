/*
 * Reads and writes EngravingResponse as a JSON object with a required numeric "id" and a required
 * "lines" array. Each array element is converted by the adapter Moshi supplies for
 * EngravingLineResponse, reached through a parameterized List adapter, so per-line checks happen
 * there. Values collect in nullable locals during the key scan, and the required-key checks run
 * once the object ends.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EngravingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EngravingResponse>() {

    /**
     * Index 0 is "id" and index 1 is "lines" in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "lines")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id"
        )

    /**
     * Built from List<EngravingLineResponse>, so Moshi wraps the element adapter in a collection
     * adapter. An empty JSON array gives an empty list, which is accepted.
     */
    private val linesAdapter: JsonAdapter<List<EngravingLineResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    EngravingLineResponse::class.java
                ), emptySet(), "lines")

    override fun fromJson(reader: JsonReader): EngravingResponse {
        var id: Int? = null
        var lines: List<EngravingLineResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id",
                                "id", reader
                        )
                // A JSON null for the whole "lines" value is rejected here.
                1 -> lines = linesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lines",
                                "lines", reader
                        )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that has only "id" gets this far and then throws missingProperty for "lines".
        return EngravingResponse(
                id = id
                        ?: throw Util.missingProperty("id",
                                "id", reader
                        ),
                lines = lines ?: throw Util.missingProperty(
                        "lines",
                        "lines", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: EngravingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("lines")
        linesAdapter.toJson(writer, value_.lines)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EngravingResponse)"
    }
}
