/*
 * Converts PromoCodeResponse to and from JSON with Moshi's streaming API. All three properties are
 * required strings, so one String delegate serves every key. fromJson checks each key twice: an
 * explicit null fails while reading, and a key that never appears fails after the object is
 * closed. toJson writes code, description and title in that order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoCodeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoCodeResponse>() {
    /**
     * Indices 0, 1 and 2 from selectName follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code", "description", "title",
        )

    /**
     * Returns "GeneratedJsonAdapter(PromoCodeResponse)", whose length 21 + 17 + 1 is the capacity
     * 39.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("PromoCodeResponse").append(')') }

    /**
     * The only delegate, reused for code, description and title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    /**
     * Keys may arrive in any order; values wait in these locals until the object ends.
     */
    override fun fromJson(reader: JsonReader): PromoCodeResponse {
        var code: String? = null
        var description: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch rejects an explicit null with unexpectedNull naming the key; a
                // repeated key keeps its last value.
                0 ->
                    code =
                        stringAdapter.fromJson(
                            reader,
                        )
                            ?: throw Util.unexpectedNull(
                                "code",
                                "code",
                                reader,
                            )

                1 ->
                    description =
                        stringAdapter.fromJson(
                            reader,
                        )
                            ?: throw Util.unexpectedNull(
                                "description",
                                "description",
                                reader,
                            )

                2 ->
                    title =
                        stringAdapter.fromJson(
                            reader,
                        )
                            ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped, name and value together, so extra fields do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":"A","title":"T"} is read fully, then fails here because description is
        // missing.
        return PromoCodeResponse(
            code =
                code ?: throw Util.missingProperty(
                    "code",
                    "code",
                    reader,
                ),
            description =
                description ?: throw Util.missingProperty(
                    "description",
                    "description",
                    reader,
                ),
            title =
                title ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PromoCodeResponse?,
    ) {
        // Only non-null values are written; nullable use needs nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(
            writer,
            value.code,
        )
        writer.name("description")
        stringAdapter.toJson(
            writer,
            value.description,
        )
        writer.name("title")
        stringAdapter.toJson(
            writer,
            value.title,
        )
        writer.endObject()
    }
}
