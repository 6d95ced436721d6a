/*
 * Converts RepeatAutoOrderResponse to and from JSON objects with Moshi. fromJson matches each key
 * against the four names in the options table, decodes the value with that property's adapter, and
 * skips unknown keys. All four properties are required: a JSON null fails while reading, and a
 * missing key fails once the object has closed. toJson writes the four properties in the same
 * order as the options table.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ru.teldevex.petshop.network.models.type.AutoOrderStatus

class RepeatAutoOrderResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RepeatAutoOrderResponse>() {
    /**
     * selectName returns a name's index in this list, and fromJson's branches 0 to 3 rely on that
     * order.
     */
    private val options = JsonReader.Options.of("id", "title", "frequency", "status")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val frequencyListAdapter: JsonAdapter<List<FrequencyResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FrequencyResponse::class.java), emptySet(), "frequency")
    private val statusAdapter: JsonAdapter<AutoOrderStatus> =
        moshi.adapter(AutoOrderStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): RepeatAutoOrderResponse {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var frequency: List<FrequencyResponse>? = null
        var status: AutoOrderStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue together discard an unknown key and its whole value,
                    // so parsing resumes at the next name.
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    // Explicit JSON null fails immediately with the property's name and the
                    // reader's path. A repeated key overwrites the earlier value.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                2 -> {
                    frequency = frequencyListAdapter.fromJson(reader)
                    if (frequency == null) {
                        throw Util.unexpectedNull("frequency", "frequency", reader)
                    }
                }

                3 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in argument order. For example, input with only "id" fails on
        // title first.
        return RepeatAutoOrderResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * A null value throws. Callers needing JSON null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RepeatAutoOrderResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("frequency")
        frequencyListAdapter.toJson(writer, value.frequency)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(")
            append("RepeatAutoOrderResponse")
            append(')')
        }
}
