/*
 * Converts SearchAddressResponse to and from JSON with Moshi. fromJson collects the three keys in
 * any order into local nullables and builds the object only when all three are present. toJson
 * writes them back in a fixed order. Both string fields share one String adapter, and the location
 * goes to Moshi's adapter for LocationDetailsResponse.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchAddressResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchAddressResponse>() {

  /**
   * The key order here fixes the indices selectName returns: 0 for shortValue, 1 for fullValue, 2
   * for location.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shortValue", "fullValue", "location")

  private val shortValueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "shortValue")

  private val locationAdapter: JsonAdapter<LocationDetailsResponse> = moshi.adapter(LocationDetailsResponse::class.java, emptySet(),
      "location")

  /**
   * A capacity of 43 is the exact length: 21 characters of prefix, 21 of class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("SearchAddressResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchAddressResponse {
    reader.beginObject()
    var shortValue: String? = null
    var fullValue: String? = null
    var location: LocationDetailsResponse? = null
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> shortValue = shortValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortValue", "shortValue", reader)
        1 -> fullValue = shortValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullValue", "fullValue", reader)
        2 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null has already failed above with unexpectedNull, while an absent key
    // reaches this point and fails with missingProperty.
    return SearchAddressResponse(
        shortValue = shortValue ?: throw Util.missingProperty("shortValue", "shortValue", reader),
        fullValue = fullValue ?: throw Util.missingProperty("fullValue", "fullValue", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchAddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shortValue")
    shortValueAdapter.toJson(writer, value_.shortValue)
    writer.name("fullValue")
    shortValueAdapter.toJson(writer, value_.fullValue)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
