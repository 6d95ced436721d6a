/*
 * Converts ContentsResponse to and from a JSON object with the keys "block", "title" and
 * "content". fromJson walks the object's names and sends each value to blockAdapter or the shared
 * stringAdapter. Any key that is absent leaves its field null. toJson always writes all three keys
 * in the same order.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.ContentBlockType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentsResponse>() {
    /**
     * The position of each name sets the index that selectName returns: block is 0, title is 1 and
     * content is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("block", "title", "content")

    private val blockAdapter: JsonAdapter<ContentBlockType?> = moshi.adapter(ContentBlockType::class.java, emptySet(),
        "block")

    /**
     * This one adapter decodes both title and content, even though it is requested under the
     * "title" label.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    override fun fromJson(reader: JsonReader): ContentsResponse {
        var block: ContentBlockType? = null
        var title: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                block = blockAdapter.fromJson(reader)
                }
                1 -> {
                // If a key repeats, its later value overwrites the earlier one. For example, two
                // "title" entries keep only the second.
                title = stringAdapter.fromJson(reader)
                }
                2 -> {
                content = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are dropped so that fields the server adds do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // None of the fields is checked for presence. An empty object {} gives all three fields as
        // null.
        return ContentsResponse(
            block = block,
            title = title,
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, `value`: ContentsResponse?) {
        // A null value throws here because null handling is left to a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("block")
        blockAdapter.toJson(writer, value.block)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    /**
     * The capacity hint of 38 is 21 + 16 + 1: the prefix, "ContentsResponse" and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ContentsResponse").append(')')
    }
}
