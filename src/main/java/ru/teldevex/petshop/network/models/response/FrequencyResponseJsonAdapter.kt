/*
 * Converts FrequencyResponse to and from a JSON object with the keys "type" and "value". Each
 * value goes to an adapter obtained from the given Moshi when this adapter is built. fromJson
 * accepts those keys in any order or not at all, leaving absent ones null. toJson names both
 * fields in a fixed order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.teldevex.petshop.network.models.type.FrequencyType

/**
 * GENERATED
 */
internal class FrequencyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FrequencyResponse>() {

    /**
     * The index of each name here is the case number in fromJson: 0 is "type" and 1 is "value".
     * Reordering this list means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")
    private val typeAdapter: JsonAdapter<FrequencyType?> = moshi.adapter(FrequencyType::class.java, emptySet(), "type")
    private val valueAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(FrequencyResponse)"

    override fun fromJson(reader: JsonReader): FrequencyResponse {
        var _type: FrequencyType? = null
        var _value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not listed in options, and that key and its value
            // are skipped, so extra fields do not fail parsing. A repeated key keeps the last
            // value read.
            when (reader.selectName(options)) {
                0 ->
                    _type =
                    this.typeAdapter.fromJson(reader)
                1 ->
                    _value =
                    this.valueAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FrequencyResponse(_type, _value)
    }

    override fun toJson(writer: JsonWriter, value: FrequencyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("value")
        this.valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
