/*
 * Maps DeeplinkBody to and from a JSON object whose only known key is "link". Reading skips any
 * other key together with its value, and it rejects both a JSON null for "link" and an object that
 * lacks it. Writing emits only "link".
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class DeeplinkBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeeplinkBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "link")

  public override fun fromJson(reader: JsonReader): DeeplinkBody {
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeeplinkBody(
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null. Callers that need null output must wrap the
   * adapter with nullSafe(), as the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: DeeplinkBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  /**
   * 34 is only the builder's starting capacity: 21 characters for "GeneratedJsonAdapter(", 12 for
   * "DeeplinkBody" and 1 for ")".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DeeplinkBody").append(')') }
}
