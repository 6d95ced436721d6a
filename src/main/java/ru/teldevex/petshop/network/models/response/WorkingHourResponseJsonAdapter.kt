/*
 * Maps a JSON object with the required strings "open" and "close" to a WorkingHourResponse and
 * back. Keys are matched through a two-name table, and the object is built after the closing
 * brace.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class WorkingHourResponseJsonAdapter(moshi: Moshi): JsonAdapter<WorkingHourResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("open", "close")

  /**
   * One non-null String delegate serves both open and close.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "open")

  @Suppress("MagicNumber")
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("WorkingHourResponse").append(')') }

  override fun fromJson(reader: JsonReader): WorkingHourResponse {
      var open: String? = null
      var close: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null for either time fails at once, naming the field and the reader's path.
              // A missing key fails only after endObject.
              0 -> open = stringAdapter.fromJson(reader) ?: throw unexpectedNull("open_", "open",
                  reader)
              1 -> close = stringAdapter.fromJson(reader) ?: throw unexpectedNull("close", "close",
                  reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // An unknown key is skipped together with its whole value.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // open is checked first, so if both keys are missing, only open is reported.
      return WorkingHourResponse(
          open = open ?: throw missingProperty("open_", "open", reader),
          close = close ?: throw missingProperty("close", "close", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: WorkingHourResponse?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("open")
      // Both times are written with the non-null delegate, always in the order open, then close.
      stringAdapter.toJson(writer, value.open)
      writer.name("close")
      stringAdapter.toJson(writer, value.close)
      writer.endObject()
  }
}
