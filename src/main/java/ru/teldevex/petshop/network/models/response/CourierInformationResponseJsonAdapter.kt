/*
 * Converts CourierInformationResponse to and from a JSON object with "name" and "phone" keys.
 * fromJson matches each name against options and decodes both values with one shared string
 * adapter. toJson writes both keys in that same order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CourierInformationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourierInformationResponse>() {
    /**
     * selectName maps "name" to 0 and "phone" to 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "phone")

    /**
     * Both fields use this adapter, even though it is requested under the "name" label.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun fromJson(reader: JsonReader): CourierInformationResponse {
        var name: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                name = stringAdapter.fromJson(reader)
                }
                1 -> {
                phone = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader lined up on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its field null. For example, {"phone":"1"} gives name = null.
        return CourierInformationResponse(
            name = name,
            phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CourierInformationResponse?) {
        // Null input is refused here. Wrapping the adapter with nullSafe() lets it write null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    /**
     * The capacity hint of 48 is 21 + 26 + 1: the prefix, the 26-letter class name and ")".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CourierInformationResponse").append(')')
    }
}
