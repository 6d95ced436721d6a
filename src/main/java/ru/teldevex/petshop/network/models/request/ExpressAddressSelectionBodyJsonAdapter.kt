package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ExpressAddressSelectionBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpressAddressSelectionBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * The primitive int adapter is used because id is non-null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ExpressAddressSelectionBody" + ")"

    override fun fromJson(reader: JsonReader): ExpressAddressSelectionBody {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null id is rejected here, and an absent one after endObject.
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.endObject()
        return ExpressAddressSelectionBody(
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ExpressAddressSelectionBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
