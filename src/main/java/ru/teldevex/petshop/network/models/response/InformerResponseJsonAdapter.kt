/*
 * Converts InformerResponse to and from JSON. It requires "type", "name" and "description" to be
 * present and non-null, while "caption" may be absent or null. fromJson collects each key into a
 * nullable local and fails at once on an explicit null. After the object ends, it fails if a
 * required key never appeared. One string adapter serves both name and description, and a second
 * one serves caption.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.teldevex.petshop.network.models.type.InformerType

/**
 * GENERATED
 */
internal class InformerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InformerResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "caption", "description")
    private val typeAdapter: JsonAdapter<InformerType?> = moshi.adapter(InformerType::class.java, emptySet(), "type")
    /**
     * stringAdapter is reused for description as well as name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "caption")

    override fun toString(): String = "GeneratedJsonAdapter(InformerResponse)"

    override fun fromJson(reader: JsonReader): InformerResponse {
        var _type: InformerType? = null
        var _name: String? = null
        var _caption: String? = null
        var _description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws the exception built by
                // Util.unexpectedNull right here, before the rest of the object is read.
                0 ->
                    _type =
                    this.typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 ->
                    _name =
                    this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // caption is the only key whose null is accepted, and it stays null if the key is
                // absent.
                2 ->
                    _caption =
                    this.nullableStringAdapter.fromJson(reader)
                3 ->
                    _description =
                    this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys missing from the object are caught only here, after endObject. For
        // example, an object holding only "type" and "name" fails through Util.missingProperty for
        // "description".
        return InformerResponse(_type
            ?: throw Util.missingProperty("type", "type", reader), _name
            ?: throw Util.missingProperty("name", "name", reader), _caption,
            _description
            ?: throw Util.missingProperty("description", "description", reader))
    }

    override fun toJson(writer: JsonWriter, value: InformerResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("caption")
        this.nullableStringAdapter.toJson(writer, value.caption)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
