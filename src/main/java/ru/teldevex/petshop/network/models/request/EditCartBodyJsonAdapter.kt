package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EditCartBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditCartBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")

    /**
     * The primitive int adapter is used because the field is non-null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "count")

    override fun toString(): String = "GeneratedJsonAdapter(" + "EditCartBody" + ")"

    override fun fromJson(reader: JsonReader): EditCartBody {
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here, before the missing-key check, because count
                    // cannot be null.
                    count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count",
                        "count", reader)
                }
            }
        }
        reader.endObject()
        // missingProperty fires only when the "count" key never appeared in the object.
        return EditCartBody(
            count = count ?: throw missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EditCartBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}
