/*
 * Converts a TerminalResponse to and from a JSON object with Moshi, using one adapter per field
 * that the Moshi instance supplies at construction. fromJson gathers the keys in any order into
 * local variables and builds the object only after the closing brace, so absent required fields
 * are detected at the end. toJson writes all seven keys in a fixed order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.teldevex.petshop.network.models.type.TerminalType

class TerminalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TerminalResponse>() {
    /**
     * The key order here fixes the indices that selectName returns in fromJson, from 0 for id up
     * to 6 for workingDays.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "address", "hintComingDays", "metro", "workingDays")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")
    private val typeAdapter: JsonAdapter<TerminalType> = moshi.adapter(TerminalType::class.java, kotlin.collections.emptySet(), "type")
    private val addressAdapter: JsonAdapter<AddressResponse> = moshi.adapter(AddressResponse::class.java, kotlin.collections.emptySet(), "address")
    private val hintComingDaysAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "hintComingDays")
    private val metroAdapter: JsonAdapter<MetroResponse?> = moshi.adapter(MetroResponse::class.java, kotlin.collections.emptySet(), "metro")
    /**
     * This adapter is built from a parameterized List type, so each array element is decoded by
     * the adapter Moshi holds for WorkingDayResponse.
     */
    private val workingDaysAdapter: JsonAdapter<List<WorkingDayResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, WorkingDayResponse::class.java), kotlin.collections.emptySet(), "workingDays")

    override fun fromJson(reader: JsonReader): TerminalResponse {
        var idValue: Int? = null
        var nameValue: String? = null
        var typeValue: TerminalType? = null
        var addressValue: AddressResponse? = null
        var hintComingDaysValue: String? = null
        var metroValue: MetroResponse? = null
        var workingDaysValue: List<WorkingDayResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unlisted key, which is
            // then skipped together with its whole value. If a key is repeated, its later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For the four required fields, a JSON null fails at once with unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 -> idValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> nameValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> typeValue = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> addressValue = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                // The three optional fields keep a null as it is, and they also stay null if their
                // key never appears.
                4 -> hintComingDaysValue = hintComingDaysAdapter.fromJson(reader)
                5 -> metroValue = metroAdapter.fromJson(reader)
                6 -> workingDaysValue = workingDaysAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required variable that is still null here means its key was never seen, so
        // missingProperty is thrown and no partial object is built.
        return TerminalResponse(
            id = idValue ?: throw Util.missingProperty("id", "id", reader),
            name = nameValue ?: throw Util.missingProperty("name", "name", reader),
            type = typeValue ?: throw Util.missingProperty("type", "type", reader),
            address = addressValue ?: throw Util.missingProperty("address", "address", reader),
            hintComingDays = hintComingDaysValue,
            metro = metroValue,
            workingDays = workingDaysValue
        )
    }

    override fun toJson(writer: JsonWriter, value: TerminalResponse?) {
        // This adapter cannot write a null value; a caller that needs to write null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("hintComingDays")
        hintComingDaysAdapter.toJson(writer, value.hintComingDays)
        writer.name("metro")
        metroAdapter.toJson(writer, value.metro)
        writer.name("workingDays")
        workingDaysAdapter.toJson(writer, value.workingDays)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 16 for
     * "TerminalResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TerminalResponse").append(')')
    }
}
