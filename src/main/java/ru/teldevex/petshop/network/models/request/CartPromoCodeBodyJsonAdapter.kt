/*
 * Converts CartPromoCodeBody to and from a JSON object with a single "code" string field, using
 * Moshi's String adapter for the value. Reading skips unknown names and fails if "code" is null or
 * absent. Writing always names "code".
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CartPromoCodeBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartPromoCodeBody>() {
  /**
   * Index 0 in this options list is the "code" branch in fromJson, so the names must stay in the
   * same order as the when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  public override fun fromJson(reader: JsonReader): CartPromoCodeBody {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property check runs only after endObject, so a repeated "code" key keeps the
    // last value read.
    return CartPromoCodeBody(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CartPromoCodeBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CartPromoCodeBody").append(')') }
}
