/*
 * Converts PromotionalBadgeResponse to and from JSON with Moshi's streaming API. Every property is
 * a nullable string, so one nullable String delegate handles all three keys, and neither reading
 * nor writing enforces any required field.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromotionalBadgeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionalBadgeResponse>() {
    /**
     * Order fixes selectName's indices 0 to 2 used in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title", "image", "color",
        )

    /**
     * Returns "GeneratedJsonAdapter(PromotionalBadgeResponse)", 46 characters long.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("PromotionalBadgeResponse").append(')') }

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    /**
     * No key is required: {} yields a badge whose title, image and color are all null, and unknown
     * keys are skipped.
     */
    override fun fromJson(reader: JsonReader): PromotionalBadgeResponse {
        var title: String? = null
        var image: String? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null and a missing key both leave the field null.
                0 ->
                    title =
                        nullableStringAdapter.fromJson(
                            reader,
                        )

                1 ->
                    image =
                        nullableStringAdapter.fromJson(
                            reader,
                        )

                2 ->
                    color =
                        nullableStringAdapter.fromJson(
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PromotionalBadgeResponse(
            title = title,
            image = image,
            color = color,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PromotionalBadgeResponse?,
    ) {
        // Although every field is nullable, the badge itself must not be null here; wrap in
        // nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three names are always written, in title, image, color order.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(
            writer,
            value.title,
        )
        writer.name("image")
        nullableStringAdapter.toJson(
            writer,
            value.image,
        )
        writer.name("color")
        nullableStringAdapter.toJson(
            writer,
            value.color,
        )
        writer.endObject()
    }
}
