/*
 * Converts TypePickupResponse to and from JSON with Moshi, using per-field adapters resolved once
 * from the Moshi instance. fromJson accepts the three names in any order and skips unknown ones,
 * requiring only terminal. toJson writes all three names in a fixed order and refuses a null root
 * value.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TypePickupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TypePickupResponse>() {
  /**
   * Positions 0, 1 and 2 here are the branch numbers in the when of fromJson, so the order of
   * these names matters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trackingNumber", "terminal",
      "deliveryDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "trackingNumber")

  private val terminalResponseAdapter: JsonAdapter<TerminalResponse> =
      moshi.adapter(TerminalResponse::class.java, emptySet(), "terminal")

  private val deliveryDateResponseAdapter: JsonAdapter<DeliveryDateResponse?> =
      moshi.adapter(DeliveryDateResponse::class.java, emptySet(), "deliveryDate")

  override fun fromJson(reader: JsonReader): TypePickupResponse? {
    var trackingNumber: String? = null
    var terminal: TerminalResponse? = null
    var deliveryDate: DeliveryDateResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> trackingNumber = stringAdapter.fromJson(reader)
        // terminal can fail in two places. An explicit JSON null throws here, and a missing key
        // throws when the object is built below. For {"trackingNumber":"T","terminal":null}, the
        // error comes from this line.
        1 -> terminal = terminalResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("terminal", "terminal", reader)
        2 -> deliveryDate = deliveryDateResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TypePickupResponse(
        trackingNumber = trackingNumber,
        terminal = terminal ?: throw Util.missingProperty("terminal", "terminal", reader),
        deliveryDate = deliveryDate
    )
  }

  override fun toJson(writer: JsonWriter, value: TypePickupResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackingNumber")
    stringAdapter.toJson(writer, value.trackingNumber)
    writer.name("terminal")
    terminalResponseAdapter.toJson(writer, value.terminal)
    writer.name("deliveryDate")
    deliveryDateResponseAdapter.toJson(writer, value.deliveryDate)
    writer.endObject()
  }

  /**
   * Capacity 40 equals the result length: 21 for "GeneratedJsonAdapter(", 18 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("TypePickupResponse").append(')')
  }
}
