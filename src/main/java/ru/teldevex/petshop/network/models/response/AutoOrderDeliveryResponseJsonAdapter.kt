/*
 * Converts an auto-order delivery JSON object to and from AutoOrderDeliveryResponse with Moshi.
 * Reading walks the object's keys, fills deliveryDate through a String adapter, and skips every
 * other key along with its value. Writing emits only the deliveryDate key.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE NOT TO BE EDITED
 */
internal class AutoOrderDeliveryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AutoOrderDeliveryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deliveryDate")

  override fun fromJson(reader: JsonReader): AutoOrderDeliveryResponse {
    var deliveryDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, which is 0 for deliveryDate and -1 for any
      // other key. No check follows the read, so a missing or null deliveryDate reaches the
      // constructor as null.
      when (reader.selectName(options)) {
        0 -> deliveryDate = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AutoOrderDeliveryResponse(
        deliveryDate = deliveryDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoOrderDeliveryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryDate")
    stringAdapter.toJson(writer, value_.deliveryDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AutoOrderDeliveryResponse").append(')') }
}
