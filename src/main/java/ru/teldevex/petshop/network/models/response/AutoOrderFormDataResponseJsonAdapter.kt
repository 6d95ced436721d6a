/*
 * Converts the auto-order form data JSON to and from AutoOrderFormDataResponse with Moshi. Both
 * keys are required. fromJson collects each list in a local, fails at once on an explicit null,
 * and fails after the object closes if a key never appeared. toJson writes the two lists in a
 * fixed order, each through its own list adapter.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * GENERATED CODE NOT TO BE EDITED
 */
internal class AutoOrderFormDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AutoOrderFormDataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timeIntervals",
      "frequencyTypes")

  /**
   * Element adapters come from the same Moshi instance, so TimeIntervalResponse and
   * FrequencyScenarioResponse must be resolvable there when this adapter is built.
   */
  private val timeIntervalsAdapter: JsonAdapter<List<TimeIntervalResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeIntervalResponse::class.java),
      emptySet(), "timeIntervals")

  private val frequencyTypesAdapter: JsonAdapter<List<FrequencyScenarioResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FrequencyScenarioResponse::class.java),
      emptySet(), "frequencyTypes")

  override fun fromJson(reader: JsonReader): AutoOrderFormDataResponse {
    var timeIntervals: List<TimeIntervalResponse>? = null
    var frequencyTypes: List<FrequencyScenarioResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier list, and a JSON null throws through
        // unexpectedNull instead of being stored.
        0 -> timeIntervals = timeIntervalsAdapter.fromJson(reader) ?: throw
            unexpectedNull("timeIntervals", "timeIntervals", reader)
        1 -> frequencyTypes = frequencyTypesAdapter.fromJson(reader) ?: throw
            unexpectedNull("frequencyTypes", "frequencyTypes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after endObject, so a key absent from the whole object is reported through
    // missingProperty. For example, the input {"timeIntervals":[]} fails on frequencyTypes.
    return AutoOrderFormDataResponse(
        timeIntervals = timeIntervals ?: throw missingProperty("timeIntervals", "timeIntervals",
            reader),
        frequencyTypes = frequencyTypes ?: throw missingProperty("frequencyTypes", "frequencyTypes",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoOrderFormDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeIntervals")
    timeIntervalsAdapter.toJson(writer, value_.timeIntervals)
    writer.name("frequencyTypes")
    frequencyTypesAdapter.toJson(writer, value_.frequencyTypes)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AutoOrderFormDataResponse").append(')') }
}
