/*
 * Converts JSON objects to and from OrderFormDataResponse using four delegate adapters built once
 * from the given Moshi. fromJson gathers each known key into a local variable and skips unknown
 * ones. After the closing brace it requires that scenarios and blockers were present and non-null.
 * toJson writes all four keys in the order listed in options.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OrderFormDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderFormDataResponse>() {
    /**
     * Index order here must match the when branches: scenarios 0, blockers 1, frequencyTypes 2,
     * autoFillData 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scenarios", "blockers",
            "frequencyTypes", "autoFillData")
    private val scenariosAdapter: JsonAdapter<List<OrderScenarioResponse>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, OrderScenarioResponse::class.java), emptySet(), "scenarios")
    private val blockersAdapter: JsonAdapter<List<OrderBlockerResponse>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, OrderBlockerResponse::class.java), emptySet(), "blockers")
    private val frequencyTypesAdapter: JsonAdapter<List<FrequencyScenarioResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, FrequencyScenarioResponse::class.java),
            emptySet(), "frequencyTypes")
    private val autoFillDataAdapter: JsonAdapter<OrderAutoFillDataResponse> = moshi.adapter(OrderAutoFillDataResponse::class.java, emptySet(), "autoFillData")

    override fun fromJson(reader: JsonReader): OrderFormDataResponse {
        var scenarios: List<OrderScenarioResponse>? = null
        var blockers: List<OrderBlockerResponse>? = null
        var frequencyTypes: List<FrequencyScenarioResponse>? = null
        var autoFillData: OrderAutoFillDataResponse? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding JSON null throws here, as with {"scenarios": null}. An
                // empty array [] is accepted, so a response may hold empty lists.
                0 -> scenarios = scenariosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenarios",
                        "scenarios", reader)
                1 -> blockers = blockersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockers",
                        "blockers", reader)
                // Optional entries keep whatever the adapter returns, null included.
                2 -> frequencyTypes = frequencyTypesAdapter.fromJson(reader)
                3 -> autoFillData = autoFillDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return OrderFormDataResponse(
                scenarios = scenarios ?: throw Util.missingProperty("scenarios",
                        "scenarios", reader),
                blockers = blockers ?: throw Util.missingProperty("blockers", "blockers", reader),
                frequencyTypes = frequencyTypes,
                autoFillData = autoFillData,
        )
    }

    /**
     * Throws for a null value instead of writing JSON null; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: OrderFormDataResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("scenarios")
        scenariosAdapter.toJson(writer, value.scenarios)
        writer.name("blockers")
        blockersAdapter.toJson(writer, value.blockers)
        writer.name("frequencyTypes")
        frequencyTypesAdapter.toJson(writer, value.frequencyTypes)
        writer.name("autoFillData")
        autoFillDataAdapter.toJson(writer, value.autoFillData)
        writer.endObject()
    }

    /**
     * Capacity 43 is 21 for the prefix, 21 for the type name and 1 for ')'.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OrderFormDataResponse").append(')')
    }
}
