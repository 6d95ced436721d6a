/*
 * Converts AddressResponse to and from a JSON object with six keys. Reading fills one nullable
 * local per key and builds the result only after the object closes. cityId is the only optional
 * field. lat, lng, region, city and street each fail on an explicit null while being read and, at
 * the end, on an absent key. Three shared adapters cover the types: a boxed Int for cityId, a
 * Double for both coordinates and a String for the three names.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddressResponse>() {
  /**
   * Positions 0 to 5 match the branches in fromJson, so reordering this list alone would assign
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cityId", "lat", "lng", "region",
      "city", "street")

  /**
   * The boxed Integer type lets a JSON null come back as null, so cityId needs no null check.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "cityId")

  /**
   * This adapter is shared by lat and lng, and its "lat" label only names the field in error
   * messages.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "region")

  override fun fromJson(reader: JsonReader): AddressResponse {
    var cityId: Int? = null
    var lat: Double? = null
    var lng: Double? = null
    var region: String? = null
    var city: String? = null
    var street: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing or null cityId simply stays null.
        0 -> cityId = intAdapter.fromJson(reader)
        1 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat",
            "lat", reader)
        2 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng",
            "lng", reader)
        3 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
            "region", reader)
        4 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        5 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
            "street", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"lat": 55.7, "lng": 37.6} gets past the loop but throws here on the
    // missing region.
    return AddressResponse(
        cityId = cityId,
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        region = region ?: throw Util.missingProperty("region", "region", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        street = street ?: throw Util.missingProperty("street", "street", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddressResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityId")
    // cityId may be null and is passed through as it is.
    intAdapter.toJson(writer, value.cityId)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.name("region")
    stringAdapter.toJson(writer, value.region)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("street")
    stringAdapter.toJson(writer, value.street)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact label length, 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("AddressResponse").append(')')
  }
}
