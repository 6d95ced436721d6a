/*
 * Reads and writes ExpressAddressResponse as a JSON object with three required keys: the number
 * "id" and the strings "uuid" and "shortAddress". The constructor asks Moshi for one Int adapter
 * and one String adapter, and the String adapter serves both string keys. fromJson collects values
 * in nullable locals. It throws unexpectedNull when a key holds JSON null, and missingProperty at
 * the end when a key never appeared. toJson emits the keys in the same order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpressAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ExpressAddressResponse>() {

    /**
     * selectName returns 0, 1 or 2 in this order, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid",
            "shortAddress"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id"
        )

    /**
     * Also used for "shortAddress".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uuid"
        )

    override fun fromJson(reader: JsonReader): ExpressAddressResponse {
        var id: Int? = null
        var uuid: String? = null
        var shortAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id",
                                "id", reader
                        )
                1 -> uuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uuid",
                                "uuid", reader
                        )
                // An empty string passes, because only null is rejected.
                2 -> shortAddress = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("shortAddress",
                                "shortAddress", reader
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":3,"uuid":"u"}, the loop ends normally and this step throws missingProperty for
        // "shortAddress".
        return ExpressAddressResponse(
                id = id
                        ?: throw Util.missingProperty("id",
                                "id", reader
                        ),
                uuid = uuid
                        ?: throw Util.missingProperty("uuid",
                                "uuid", reader
                        ),
                shortAddress = shortAddress ?: throw Util.missingProperty(
                        "shortAddress",
                        "shortAddress", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExpressAddressResponse?) {
        // A null response object is refused outright rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("shortAddress")
        stringAdapter.toJson(writer, value_.shortAddress)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExpressAddressResponse)"
    }
}
