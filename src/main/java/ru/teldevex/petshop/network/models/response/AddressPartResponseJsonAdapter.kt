/*
 * Converts AddressPartResponse to and from a JSON object with the string keys "type", "value" and
 * "fullValue". Every field is optional: an absent key or a JSON null leaves that property null, so
 * reading never fails on missing data. One nullable String adapter serves all three properties in
 * both directions.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AddressPartResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddressPartResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value", "fullValue")

  /**
   * The adapter is declared nullable so fromJson can return null with no check, and the "type"
   * label is shared by all three fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): AddressPartResponse {
    var type: String? = null
    var value: String? = null
    var fullValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        1 -> value = stringAdapter.fromJson(reader)
        2 -> fullValue = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, and an empty object {} yields all three properties as
    // null.
    return AddressPartResponse(
        type = type,
        value = value,
        fullValue = fullValue
    )
  }

  override fun toJson(writer: JsonWriter, value: AddressPartResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("fullValue")
    // Null properties are still passed to stringAdapter rather than skipped.
    stringAdapter.toJson(writer, value.fullValue)
    writer.endObject()
  }

  /**
   * The capacity of 41 is the exact label length, 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("AddressPartResponse").append(')')
  }
}
