/*
 * Converts PaymentTypeSystemsResponse to and from JSON and requires both id and icon. Each key is
 * matched by its index in options and decoded by a non-null adapter, and a JSON null is rejected
 * at once; unknown keys are skipped.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * JSON adapter for [PaymentTypeSystemsResponse].
 */
class PaymentTypeSystemsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentTypeSystemsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "icon")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "icon")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PaymentTypeSystemsResponse").append(')') }

  override fun fromJson(reader: JsonReader): PaymentTypeSystemsResponse? {
    var id: Int? = null
    var icon: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws right away and names the field; if the key is missing, id stays null
        // until the check after the loop.
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id": 3} fails here with a missing-property error for icon, while {"id": 3,
    // "icon": "x", "extra": 1} succeeds because the extra key is skipped.
    return PaymentTypeSystemsResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        icon = icon ?: throw missingProperty("icon", "icon", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentTypeSystemsResponse?) {
    // Writing null is refused; wrap this adapter with nullSafe to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
