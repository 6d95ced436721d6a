/*
 * Converts AddressUuidResponse to and from a JSON object with the keys "uuid", "shortValue",
 * "fullValue" and "location". All four fields are required. fromJson throws on an explicit null as
 * soon as the key is read, and on an absent key once the object has been closed. The three string
 * keys share one String adapter, and the nested location object goes to the
 * LocationDetailsResponse adapter for both reading and writing.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddressUuidResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddressUuidResponse>() {
  /**
   * Index positions drive the when branches in fromJson, from 0 for uuid through 3 for location.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "shortValue", "fullValue",
      "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * An exception thrown while reading the nested object is not caught here, so it leaves fromJson
   * unchanged.
   */
  private val locationDetailsResponseAdapter: JsonAdapter<LocationDetailsResponse> =
      moshi.adapter(LocationDetailsResponse::class.java, emptySet(), "location")

  override fun fromJson(reader: JsonReader): AddressUuidResponse {
    var uuid: String? = null
    var shortValue: String? = null
    var fullValue: String? = null
    var location: LocationDetailsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
            "uuid", reader)
        1 -> shortValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortValue",
            "shortValue", reader)
        2 -> fullValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullValue",
            "fullValue", reader)
        3 -> location = locationDetailsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Because the checks run after endObject, key order in the input does not matter, and a later
    // duplicate key wins.
    return AddressUuidResponse(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        shortValue = shortValue ?: throw Util.missingProperty("shortValue", "shortValue", reader),
        fullValue = fullValue ?: throw Util.missingProperty("fullValue", "fullValue", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddressUuidResponse?) {
    if (value == null) {
      // Nullable values must be written through nullSafe() instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("shortValue")
    stringAdapter.toJson(writer, value.shortValue)
    writer.name("fullValue")
    stringAdapter.toJson(writer, value.fullValue)
    writer.name("location")
    locationDetailsResponseAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  /**
   * The capacity of 41 is the exact label length, 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("AddressUuidResponse").append(')')
  }
}
