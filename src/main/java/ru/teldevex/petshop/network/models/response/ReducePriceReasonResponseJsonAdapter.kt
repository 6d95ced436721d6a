/*
 * Reads and writes ReducePriceReasonResponse as a JSON object with a string description and a
 * type. fromJson collects values into nullable locals by option index and constructs the response
 * after closing the object. description must be present and non-null. type may be absent or null,
 * and then stays null. toJson emits both keys in a fixed order and hands type to its adapter even
 * when it is null.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

import ru.teldevex.petshop.network.models.type.ReducePriceReasonType

class ReducePriceReasonResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReducePriceReasonResponse>() {
    /**
     * The order fixes the indices: 0 for description and 1 for type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    private val typeAdapter: JsonAdapter<ReducePriceReasonType> = moshi.adapter(ReducePriceReasonType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): ReducePriceReasonResponse {
        var description: String? = null
        var type: ReducePriceReasonType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null description fails at once, naming the property and reader path.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader
                )
                // There is no null check here, so {"description": "promo", "type": null} and
                // {"description": "promo"} both give ReducePriceReasonResponse("promo", null).
                1 -> type = typeAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only description can throw here, because type is optional.
        return ReducePriceReasonResponse(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            type = type
        )
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ReducePriceReasonResponse").append(')')
    }

    override fun toJson(writer: JsonWriter, value: ReducePriceReasonResponse?) {
        // Only the response itself is rejected when null; a null type inside it still reaches
        // typeAdapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
