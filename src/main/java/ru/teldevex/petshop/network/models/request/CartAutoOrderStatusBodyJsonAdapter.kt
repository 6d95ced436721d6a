/*
 * Converts CartAutoOrderStatusBody to and from JSON by passing the status value to the adapter
 * Moshi resolves for AutoOrderStatusType. fromJson ignores keys other than status and throws if
 * status is missing or null. toJson writes a single status key.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType

public class CartAutoOrderStatusBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartAutoOrderStatusBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  /**
   * This resolved adapter decides how status text maps to AutoOrderStatusType and what happens
   * with an unrecognised value.
   */
  private val statusAdapter: JsonAdapter<AutoOrderStatusType> = moshi.adapter(AutoOrderStatusType::class.java,
      emptySet(), "status")

  override fun fromJson(reader: JsonReader): CartAutoOrderStatusBody {
    var status: AutoOrderStatusType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} the loop never assigns status, so missingProperty throws here and reports the
    // reader's path.
    return CartAutoOrderStatusBody(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CartAutoOrderStatusBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CartAutoOrderStatusBody").append(')')
    }
}
