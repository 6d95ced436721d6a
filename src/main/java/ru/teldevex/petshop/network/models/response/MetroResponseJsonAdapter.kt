/*
 * Reads and writes MetroResponse as a JSON object with two required string keys, name and color.
 * Both keys share one non-null-typed String adapter. Each key fails at once on an explicit null,
 * and fails after the object ends if it is absent.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetroResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MetroResponse>() {

    /**
     * Index 0 is "name" and index 1 is "color", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "color")

    /**
     * Used for both name and color because both are required strings.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): MetroResponse? {
        var name: String? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"name":null} fails here, before any later key is read.
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> color = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("color", "color", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The named arguments are evaluated in the order written, so name is checked before color.
        // For example, an empty object {} reports name as missing, not color.
        return MetroResponse(
                name = name
                        ?: throw Util.missingProperty("name", "name", reader),
                color = color
                        ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    /**
     * Always writes name and then color. A null value_ is rejected unless the adapter is wrapped
     * in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MetroResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("color")
        nameAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

    /**
     * Capacity 35 is 21 for "GeneratedJsonAdapter(", plus 13 for "MetroResponse", plus 1 for ")".
     */
    override fun toString(): String = StringBuilder(35).apply {
        append("GeneratedJsonAdapter(")
        append("MetroResponse")
        append(')')
    }.toString()
}
