/*
 * Converts AddToCartBody to and from JSON through one Moshi Int adapter shared by both fields.
 * fromJson reads keys in any order and skips unknown ones. It throws unless productId and count
 * are both present and non-null. toJson writes productId, then count.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddToCartBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AddToCartBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "productId")

  override fun fromJson(reader: JsonReader): AddToCartBody {
    var productId: Int? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        // Duplicate keys overwrite earlier values, and an explicit null count throws
        // unexpectedNull naming count.
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key being absent throws missingProperty. No range check follows, so a count of 0 or
    // -3 passes through unchanged.
    return AddToCartBody(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddToCartBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    intAdapter.toJson(writer, value.productId)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }

  /**
   * Capacity 35 fits the 21-character prefix, the 13-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AddToCartBody").append(')')
    }
}
