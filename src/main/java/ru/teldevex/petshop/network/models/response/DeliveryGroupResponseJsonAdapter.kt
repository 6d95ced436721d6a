/*
 * Maps DeliveryGroupResponse to and from a JSON object with "name", "description" and "merged",
 * all optional. One nullable String adapter serves both text fields, and a boxed Boolean adapter
 * serves "merged". Unknown keys are skipped, absent keys leave nulls, and toJson writes all three
 * keys.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryGroupResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryGroupResponse>() {
    /**
     * Key positions give the selectName indices used in fromJson: name 0, description 1, merged 2.
     */
    private val options = JsonReader.Options.of("name", "description", "merged")

    /**
     * Shared by name and description, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * javaObjectType selects the boxed java.lang.Boolean rather than the primitive boolean,
     * matching the nullable merged property.
     */
    private val mergedAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "merged")

    override fun fromJson(reader: JsonReader): DeliveryGroupResponse {
        reader.beginObject()
        var name: String? = null
        var description: String? = null
        var merged: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> merged = mergedAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key's name and value are both consumed before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty JSON object yields a response with all three
        // properties null.
        return DeliveryGroupResponse(
            name = name,
            description = description,
            merged = merged,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeliveryGroupResponse?,
    ) {
        // Top-level null is rejected; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("merged")
        mergedAdapter.toJson(writer, value.merged)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryGroupResponse)"
}
