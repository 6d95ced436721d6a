/*
 * Converts between a JSON object and CityResponse for Moshi, with one adapter each for int, String
 * and Boolean. A single string adapter serves all five text fields. fromJson collects keys in any
 * order into nullable locals and skips keys it does not know. After endObject it requires every
 * one of the seven fields, so any null or missing key aborts the whole parse. toJson writes the
 * keys in the order of options.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CityResponse>() {
  /**
   * The index of each name here is the case number used in fromJson's when.
   */
  private val options: Options = Options.of("id", "shortName", "fullName", "hasOffices",
      "phone", "commonPhone", "uuid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This single adapter reads and writes shortName, fullName, phone, commonPhone and uuid;
   * "shortName" is only the label used for the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shortName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasOffices")

  override fun fromJson(reader: JsonReader): CityResponse {
    var id: Int? = null
    var shortName: String? = null
    var fullName: String? = null
    var hasOffices: Boolean? = null
    var phone: String? = null
    var commonPhone: String? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Every field in this object is required, so each case throws unexpectedNull as soon as it
        // meets an explicit null.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName",
            "shortName", reader)
        2 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
            "fullName", reader)
        // hasOffices must be a JSON boolean that is not null, and there is no default when it is
        // absent.
        3 -> hasOffices = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasOffices",
            "hasOffices", reader)
        4 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        5 -> commonPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commonPhone",
            "commonPhone", reader)
        // uuid is kept as the string read and is never parsed or checked for format.
        6 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails here in the order listed: for an object with only "id", the error names
    // shortName.
    return CityResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", reader),
        fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
        hasOffices = hasOffices ?: throw Util.missingProperty("hasOffices", "hasOffices", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        commonPhone = commonPhone ?: throw Util.missingProperty("commonPhone", "commonPhone", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CityResponse?) {
    // Null values are expected to go through the nullSafe() wrapper instead of reaching this
    // method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("shortName")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("hasOffices")
    booleanAdapter.toJson(writer, value_.hasOffices)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("commonPhone")
    stringAdapter.toJson(writer, value_.commonPhone)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }

  /**
   * The capacity is 34, the length of "GeneratedJsonAdapter(CityResponse)": 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CityResponse").append(')')
    }
}
