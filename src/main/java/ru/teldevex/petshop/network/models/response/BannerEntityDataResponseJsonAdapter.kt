/*
 * Moshi adapter for BannerEntityDataResponse, which has no required properties. fromJson reads id
 * and name, skips any other key, and builds the object even from an empty JSON object, leaving
 * both fields null. toJson writes both keys in order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormatter

/**
 * Dont edit. Generated using moshi
 */
class BannerEntityDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BannerEntityDataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * The boxed Integer class lets the adapter return null for a JSON null instead of failing.
   */
  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): BannerEntityDataResponse {
    reader.beginObject()
    var id: Int? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader)
        1 -> name = nameAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BannerEntityDataResponse(
        id = id,
        name = name)
  }

  /**
   * Null fields are handed to the writer, which by Moshi's default drops the name/value pair
   * unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: BannerEntityDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = StringFormatter.build(46,
      "GeneratedJsonAdapter(BannerEntityDataResponse)")
}
