/*
 * Converts PayResultResponse to and from JSON. fromJson matches each key by its index in options
 * and reads the value through that field's own adapter, which is fetched from Moshi once when this
 * adapter is built; unknown keys are skipped. resultType must be present and non-null, while order
 * may be missing or null.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ru.teldevex.petshop.network.models.type.PayResultType

/**
 * JSON adapter for [PayResultResponse].
 */
class PayResultResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayResultResponse>() {

  /**
   * Index order here must match the branches in fromJson: 0 is resultType and 1 is order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resultType", "order")

  private val resultTypeAdapter: JsonAdapter<PayResultType> = moshi.adapter<PayResultType>(
      PayResultType::class.java, emptySet(), "resultType")

  private val nullableOrderPayResponseAdapter: JsonAdapter<OrderPayResultResponse?> =
      moshi.adapter<OrderPayResultResponse?>(OrderPayResultResponse::class.java,
      emptySet(), "order")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PayResultResponse").append(')') }

  override fun fromJson(reader: JsonReader): PayResultResponse? {
    var resultType: PayResultType? = null
    var order: OrderPayResultResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for resultType fails at once, while a missing resultType key is only caught
        // by the check after the loop.
        0 -> resultType = resultTypeAdapter.fromJson(reader) ?: throw unexpectedNull("resultType",
            "resultType", reader)
        // An explicit JSON null and a missing key both leave order null.
        1 -> order = nullableOrderPayResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayResultResponse(
        resultType = resultType ?: throw missingProperty("resultType", "resultType", reader),
        order = order
    )
  }

  override fun toJson(writer: JsonWriter, value_: PayResultResponse?) {
    // Null values are refused; callers who want null written out must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resultType")
    resultTypeAdapter.toJson(writer, value_.resultType)
    writer.name("order")
    nullableOrderPayResponseAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
