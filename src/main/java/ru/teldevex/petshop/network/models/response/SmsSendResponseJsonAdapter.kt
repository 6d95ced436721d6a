/*
 * Reads and writes SmsSendResponse as a JSON object with one required integer lifetime. Other keys
 * are skipped, and a null or missing lifetime fails with the exceptions built by Moshi's Util
 * helpers.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmsSendResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SmsSendResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("lifetime")

  /**
   * Uses Moshi's adapter for primitive int, while the nullable local in fromJson lets an absent
   * key be detected.
   */
  private val lifetimeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "lifetime")

  /**
   * A capacity of 37 is 21 prefix characters, 15 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("SmsSendResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SmsSendResponse {
    reader.beginObject()
    var lifetime: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lifetime = lifetimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lifetime", "lifetime", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty fires only if no lifetime key appeared anywhere in the object.
    return SmsSendResponse(
        lifetime = lifetime ?: throw Util.missingProperty("lifetime", "lifetime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SmsSendResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lifetime")
    lifetimeAdapter.toJson(writer, value_.lifetime)
    writer.endObject()
  }
}
