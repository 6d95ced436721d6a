/*
 * Reads and writes CityCoordinatesBody as a JSON object with "query", "count" and "boundFrom".
 * fromJson collects each value into a nullable local while walking the object, then builds the
 * body once the object is closed. toJson writes all three fields in a fixed order. One String
 * adapter serves both string fields, and an Int adapter serves count.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CityCoordinatesBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CityCoordinatesBody>() {
  /**
   * Positions 0, 1 and 2 map to the when branches in fromJson. Reordering these names without also
   * reordering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "count", "boundFrom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "query")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "count")

  public override fun fromJson(reader: JsonReader): CityCoordinatesBody {
    var query: String? = null
    // Declared as Int? rather than Int so that an absent key can be told apart from a real value
    // such as 0.
    var count: Int? = null
    var boundFrom: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
            reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        2 -> boundFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boundFrom",
            "boundFrom", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that is still null here was never sent. An explicit JSON null has already failed
    // inside the loop through unexpectedNull.
    return CityCoordinatesBody(
        query = query ?: throw Util.missingProperty("query", "query", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        boundFrom = boundFrom ?: throw Util.missingProperty("boundFrom", "boundFrom", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CityCoordinatesBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("boundFrom")
    stringAdapter.toJson(writer, value_.boundFrom)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CityCoordinatesBody").append(')') }
}
