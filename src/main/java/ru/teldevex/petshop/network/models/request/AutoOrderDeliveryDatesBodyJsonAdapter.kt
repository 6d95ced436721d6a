/*
 * Converts AutoOrderDeliveryDatesBody to and from JSON with a single list adapter built from the
 * supplied Moshi. fromJson accepts an object with or without frequency and never throws when it is
 * absent. toJson always writes the frequency key.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AutoOrderDeliveryDatesBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<AutoOrderDeliveryDatesBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("frequency")

  /**
   * The parameterized List<FrequencyBody> type makes Moshi supply a collection adapter that
   * converts each element with FrequencyBody's own adapter.
   */
  private val nullableListOfFrequencyAdapter: JsonAdapter<List<FrequencyBody>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FrequencyBody::class.java), emptySet(), "frequency")

  override fun fromJson(reader: JsonReader): AutoOrderDeliveryDatesBody {
    var frequency: List<FrequencyBody>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key and a JSON null both leave frequency null. An empty array [] yields an
        // empty list, which stays distinct from null on output.
        0 -> frequency = nullableListOfFrequencyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AutoOrderDeliveryDatesBody(
        frequency = frequency
    )
  }

  override fun toJson(writer: JsonWriter, value: AutoOrderDeliveryDatesBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("frequency")
    nullableListOfFrequencyAdapter.toJson(writer, value.frequency)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AutoOrderDeliveryDatesBody").append(')')
    }
}
