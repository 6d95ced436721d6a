/*
 * Converts FrequencyScenarioResponse to and from a JSON object with the keys "type",
 * "availableValues" and "description". Each key is handled by its own adapter taken from Moshi
 * when this adapter is built. fromJson starts every field at null, fills in whichever keys appear
 * in any order, and skips unknown keys. toJson writes the three names in a fixed order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.teldevex.petshop.network.models.type.FrequencyType

/**
 * GENERATED
 */
internal class FrequencyScenarioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FrequencyScenarioResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "availableValues", "description")
    private val typeAdapter: JsonAdapter<FrequencyType?> = moshi.adapter(FrequencyType::class.java, emptySet(), "type")
    /**
     * Types.newParameterizedType keeps the Integer element type, so a JSON array of numbers is
     * read as a List<Int>.
     */
    private val availableValuesAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "availableValues")
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun toString(): String = "GeneratedJsonAdapter(FrequencyScenarioResponse)"

    override fun fromJson(reader: JsonReader): FrequencyScenarioResponse {
        var _type: FrequencyType? = null
        var _availableValues: List<Int>? = null
        var _description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // No key is required: a missing key or a JSON null yields null in the result. A
            // repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 ->
                    _type =
                    this.typeAdapter.fromJson(reader)
                1 ->
                    _availableValues =
                    this.availableValuesAdapter.fromJson(reader)
                2 ->
                    _description =
                    this.descriptionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FrequencyScenarioResponse(_type, _availableValues, _description)
    }

    override fun toJson(writer: JsonWriter, value: FrequencyScenarioResponse?) {
        // Only the root object is refused when null. Null fields inside it are passed on to their
        // own adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("availableValues")
        this.availableValuesAdapter.toJson(writer, value.availableValues)
        writer.name("description")
        this.descriptionAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
