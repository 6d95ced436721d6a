/*
 * Reads and writes FavoriteBody as a JSON object with two required integer keys. fromJson collects
 * the keys in any order and ignores unknown ones. It fails on a null value, or on a missing key
 * once the object has ended. toJson writes productId then cityId.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FavoriteBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "cityId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productId")

  public override fun fromJson(reader: JsonReader): FavoriteBody {
    // Nullable holders, so a key not yet seen can be told apart from one already read.
    var productId: Int? = null
    var cityId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present but null fails at once, as an unexpected-null error distinct
          // from a missing key.
          productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
        }
        1 -> {
          cityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FavoriteBody(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FavoriteBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    intAdapter.toJson(writer, value.productId)
    writer.name("cityId")
    intAdapter.toJson(writer, value.cityId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FavoriteBody").append(')') }
}
