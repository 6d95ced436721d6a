/*
 * Converts a JSON object with "day" and "hours" to a WorkingDayResponse and back. Each hour goes
 * through the WorkingHourResponse adapter that Moshi supplies for the list type. Both fields are
 * required and non-null.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import com.squareup.moshi.Types

class WorkingDayResponseJsonAdapter(moshi: Moshi): JsonAdapter<WorkingDayResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("day", "hours")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "day")

  /**
   * Types.newParameterizedType builds the List<WorkingHourResponse> type. An empty JSON array
   * gives an empty list, which passes the null checks.
   */
  private val listOfWorkingHourResponseAdapter: JsonAdapter<List<WorkingHourResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkingHourResponse::class.java), emptySet(), "hours")

  @Suppress("MagicNumber")
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WorkingDayResponse").append(')') }

  override fun fromJson(reader: JsonReader): WorkingDayResponse {
      var day: Int? = null
      var hours: List<WorkingHourResponse>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null for day or hours fails immediately, while a missing key is detected
              // only after endObject below.
              0 -> day = intAdapter.fromJson(reader) ?: throw unexpectedNull("day", "day", reader)
              1 -> hours = listOfWorkingHourResponseAdapter.fromJson(reader)
                  ?: throw unexpectedNull("hours", "hours", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // An unknown key is skipped together with its value.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // day is checked before hours, so if both are missing, the error names day.
      return WorkingDayResponse(
          day = day ?: throw missingProperty("day", "day", reader),
          hours = hours ?: throw missingProperty("hours", "hours", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: WorkingDayResponse?) {
      // A null root value is rejected; a nullSafe() wrapper is needed to write null.
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("day")
      intAdapter.toJson(writer, value.day)
      writer.name("hours")
      listOfWorkingHourResponseAdapter.toJson(writer, value.hours)
      writer.endObject()
  }
}
