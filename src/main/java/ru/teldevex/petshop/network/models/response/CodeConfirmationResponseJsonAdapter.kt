/*
 * Converts between a JSON object and CodeConfirmationResponse for Moshi. The type field is read
 * and written by whatever adapter the Moshi instance supplies for CodeConfirmationType. Int and
 * Boolean adapters handle the other two fields. fromJson collects all three fields in any key
 * order, skips keys it does not know, and requires each one once the object is closed. toJson
 * writes lifetime, type and userExists in that order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.teldevex.petshop.network.models.type.CodeConfirmationType

class CodeConfirmationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CodeConfirmationResponse>() {
  /**
   * The indices 0, 1 and 2 in fromJson come from the order of names here.
   */
  private val options: Options = Options.of("lifetime", "type", "userExists")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "lifetime")

  /**
   * How a JSON value maps to a CodeConfirmationType is decided entirely by the adapter that Moshi
   * returns here.
   */
  private val typeAdapter: JsonAdapter<CodeConfirmationType> =
      moshi.adapter(CodeConfirmationType::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "userExists")

  override fun fromJson(reader: JsonReader): CodeConfirmationResponse {
    var lifetime: Int? = null
    var type: CodeConfirmationType? = null
    var userExists: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lifetime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lifetime", "lifetime", reader)
        // If the type adapter returns null for a value, that counts as an unexpected null and
        // fails just as an explicit JSON null does.
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> userExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userExists", "userExists", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value lets the reader resume at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"lifetime":60,"type":...,"userExists":false} builds a response; leaving out
    // "userExists" throws missingProperty here, after the whole object has been read.
    return CodeConfirmationResponse(
        lifetime = lifetime ?: throw Util.missingProperty("lifetime", "lifetime", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        userExists = userExists ?: throw Util.missingProperty("userExists", "userExists", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CodeConfirmationResponse?) {
    // Only the nullSafe() wrapper may pass null values, and it handles them before this method
    // runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lifetime")
    intAdapter.toJson(writer, value_.lifetime)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("userExists")
    booleanAdapter.toJson(writer, value_.userExists)
    writer.endObject()
  }

  /**
   * The capacity is 46, the length of "GeneratedJsonAdapter(CodeConfirmationResponse)": 21 + 24 +
   * 1.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CodeConfirmationResponse")
          .append(')')
    }
}
