/*
 * Converts ContentDeliveryResponse to and from a JSON object with a single "content" key. fromJson
 * walks the object's names, matches each one against options, and passes matching values to
 * stringAdapter. toJson writes that same key back through the same delegate.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentDeliveryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentDeliveryResponse>() {
    /**
     * selectName returns 0 for "content" and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "content")

    override fun fromJson(reader: JsonReader): ContentDeliveryResponse {
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                content = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name so the reader moves on to the next
                    // name. Extra keys are ignored rather than causing a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "content" is missing from the object, content stays null and no error is thrown.
        return ContentDeliveryResponse(
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, `value`: ContentDeliveryResponse?) {
        // This adapter rejects null. A caller that needs null output must wrap the adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    /**
     * The capacity hint of 45 is 21 characters for "GeneratedJsonAdapter(", 23 for the class name
     * and 1 for ")".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ContentDeliveryResponse").append(')')
    }
}
