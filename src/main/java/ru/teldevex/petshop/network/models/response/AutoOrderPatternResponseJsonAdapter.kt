/*
 * Converts an auto-order pattern JSON object to and from AutoOrderPatternResponse with Moshi. One
 * adapter per property is resolved at construction. fromJson routes each key, by its index in
 * options, to the matching adapter and stores the result in a nullable local. Five properties are
 * required and checked twice: for an explicit null while reading, and for absence after the object
 * ends. address, savedAmount and informer accept either null or absence. toJson writes all eight
 * keys in declaration order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.teldevex.petshop.network.models.type.AutoOrderStatus

/**
 * GENERATED CODE NOT TO BE EDITED
 */
internal class AutoOrderPatternResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AutoOrderPatternResponse>() {
  /**
   * The order here fixes the indices used in the when branches of fromJson, from 0 for id up to 7
   * for orders, so adding or reordering a name means updating those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "frequency",
      "status", "address", "savedAmount", "informer", "orders")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val frequencyAdapter: JsonAdapter<List<FrequencyResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FrequencyResponse::class.java),
      emptySet(), "frequency")

  private val statusAdapter: JsonAdapter<AutoOrderStatus> = moshi.adapter(AutoOrderStatus::class.java,
      emptySet(), "status")

  private val addressAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Uses the boxed Integer type so the adapter can return null for a JSON null, unlike the
   * primitive lookup used for id.
   */
  private val savedAmountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "savedAmount")

  private val informerAdapter: JsonAdapter<InformerResponse?> =
      moshi.adapter(InformerResponse::class.java, emptySet(), "informer")

  private val ordersAdapter: JsonAdapter<List<AutoOrderResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AutoOrderResponse::class.java),
      emptySet(), "orders")

  override fun fromJson(reader: JsonReader): AutoOrderPatternResponse {
    var id: Int? = null
    var title: String? = null
    var frequency: List<FrequencyResponse>? = null
    var status: AutoOrderStatus? = null
    var address: String? = null
    var savedAmount: Int? = null
    var informer: InformerResponse? = null
    var orders: List<AutoOrderResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        2 -> frequency = frequencyAdapter.fromJson(reader) ?: throw unexpectedNull("frequency",
            "frequency", reader)
        3 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
            reader)
        // Optional fields take whatever the adapter returns, so an explicit null and a missing key
        // both end up as null.
        4 -> address = addressAdapter.fromJson(reader)
        5 -> savedAmount = savedAmountAdapter.fromJson(reader)
        6 -> informer = informerAdapter.fromJson(reader)
        7 -> orders = ordersAdapter.fromJson(reader) ?: throw unexpectedNull("orders", "orders",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Each unknown key is consumed together with its value, so the loop stays aligned on the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only id, title, frequency, status and orders builds a pattern
    // whose address, savedAmount and informer are null. Leaving out orders instead throws
    // missingProperty for orders here.
    return AutoOrderPatternResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        frequency = frequency ?: throw missingProperty("frequency", "frequency", reader),
        status = status ?: throw missingProperty("status", "status", reader),
        address = address,
        savedAmount = savedAmount,
        informer = informer,
        orders = orders ?: throw missingProperty("orders", "orders", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoOrderPatternResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("frequency")
    frequencyAdapter.toJson(writer, value_.frequency)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    // Null optional values are still handed to their adapters; whether the key then appears as
    // null in the output depends on the writer's serializeNulls setting.
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("savedAmount")
    savedAmountAdapter.toJson(writer, value_.savedAmount)
    writer.name("informer")
    informerAdapter.toJson(writer, value_.informer)
    writer.name("orders")
    ordersAdapter.toJson(writer, value_.orders)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AutoOrderPatternResponse").append(')') }
}
