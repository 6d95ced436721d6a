/*
 * Converts SliderResponse to and from JSON. Only type is required, while order and banner may be
 * absent or null. fromJson gathers keys in any order and skips unknown ones, and toJson always
 * writes all three keys.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.SliderEntityType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SliderResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SliderResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("type", "order", "banner")

  private val typeAdapter: JsonAdapter<SliderEntityType> = moshi.adapter(SliderEntityType::class.java, emptySet(), "type")

  private val orderAdapter: JsonAdapter<UpcomingOrderResponse?> = moshi.adapter(UpcomingOrderResponse::class.java, emptySet(), "order")

  private val bannerAdapter: JsonAdapter<BannersResponse?> = moshi.adapter(BannersResponse::class.java, emptySet(), "banner")

  /**
   * A capacity of 36 is 21 prefix characters, 14 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("SliderResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SliderResponse {
    reader.beginObject()
    var type: SliderEntityType? = null
    var order: UpcomingOrderResponse? = null
    var banner: BannersResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        // There is no null check for order and banner, so a JSON null and a missing key both leave
        // the field null.
        1 -> order = orderAdapter.fromJson(reader)
        2 -> banner = bannerAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SliderResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        order = order,
        banner = banner
    )
  }

  override fun toJson(writer: JsonWriter, value_: SliderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("order")
    // Null order or banner values are still passed to their adapters, and the key is written even
    // when the value is absent.
    orderAdapter.toJson(writer, value_.order)
    writer.name("banner")
    bannerAdapter.toJson(writer, value_.banner)
    writer.endObject()
  }
}
