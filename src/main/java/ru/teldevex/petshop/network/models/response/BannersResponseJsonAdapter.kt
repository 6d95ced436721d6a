/*
 * Converts banner JSON to BannersResponse and back with Moshi. fromJson routes each known key to
 * the adapter for its type, skips the rest, and requires only image after the object ends. toJson
 * writes image, entityType and entityData in that order. The enum and list adapters are looked up
 * once at construction.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.teldevex.petshop.network.models.type.BannerEntityType
import text.StringFormatter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Dont edit. Generated using moshi
 */
class BannersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BannersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "entityType",
      "entityData")

  private val imageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  /**
   * Enum values resolve through the adapter Moshi supplies for BannerEntityType; how unknown names
   * are handled depends on that adapter.
   */
  private val entityTypeAdapter: JsonAdapter<BannerEntityType?> =
      moshi.adapter(BannerEntityType::class.java, emptySet(), "entityType")

  /**
   * The parameterized List type makes Moshi parse each array element with the
   * BannerEntityDataResponse adapter.
   */
  private val entityDataAdapter: JsonAdapter<List<BannerEntityDataResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannerEntityDataResponse::class.java), emptySet(), "entityData")

  override fun fromJson(reader: JsonReader): BannersResponse {
    reader.beginObject()
    var image: String? = null
    var entityType: BannerEntityType? = null
    var entityData: List<BannerEntityDataResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        // entityType and entityData accept JSON null or absence, so {"image":"a.png"} yields an
        // object with both of them null.
        1 -> entityType = entityTypeAdapter.fromJson(reader)
        2 -> entityData = entityDataAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Only image is validated here; a missing image key throws missingProperty even if the other
    // keys were read.
    return BannersResponse(
        image = image ?: throw Util.missingProperty("image", "image", reader),
        entityType = entityType,
        entityData = entityData)
  }

  override fun toJson(writer: JsonWriter, value_: BannersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("entityType")
    entityTypeAdapter.toJson(writer, value_.entityType)
    writer.name("entityData")
    entityDataAdapter.toJson(writer, value_.entityData)
    writer.endObject()
  }

  override fun toString(): String = StringFormatter.build(37,
      "GeneratedJsonAdapter(BannersResponse)")
}
