/*
 * Converts an auto-order JSON object to and from AutoOrderResponse with Moshi's streaming reader
 * and writer. fromJson matches each key against a fixed options table and hands the value to the
 * adapter for that property's type. It keeps the results in nullable locals and checks the
 * required properties only once the object has ended. toJson writes the same eight keys in a fixed
 * order through the same adapters, which are resolved once from Moshi at construction.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormatter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Dont edit. Generated using moshi
 */
public class AutoOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AutoOrderResponse>() {
  /**
   * The index order here must match the when branches in fromJson ("id" is 0, "paymentDate" is 7).
   * A new key must be appended here and given a matching branch, or its value lands in the wrong
   * variable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "orderStatus", "receipt",
      "delivery", "paymentType", "paid", "products", "paymentDate")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val orderStatusAdapter: JsonAdapter<OrderStatusResponse> =
      moshi.adapter(OrderStatusResponse::class.java, emptySet(), "orderStatus")

  private val receiptAdapter: JsonAdapter<ReceiptResponse> =
      moshi.adapter(ReceiptResponse::class.java, emptySet(), "receipt")

  private val deliveryAdapter: JsonAdapter<AutoOrderDeliveryResponse> =
      moshi.adapter(AutoOrderDeliveryResponse::class.java, emptySet(), "delivery")

  private val paymentTypeAdapter: JsonAdapter<PaymentResponse> =
      moshi.adapter(PaymentResponse::class.java, emptySet(), "paymentType")

  /**
   * The boxed Boolean class lets this adapter yield null. paid and paymentDate are the only
   * properties read without a null check and passed to the constructor as found.
   */
  private val paidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "paid")

  /**
   * The parameterized List type makes Moshi parse each array element with the ProductResponse
   * adapter.
   */
  private val productsAdapter: JsonAdapter<List<ProductResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductResponse::class.java), emptySet(), "products")

  private val paymentDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "paymentDate")

  override fun fromJson(reader: JsonReader): AutoOrderResponse {
    reader.beginObject()
    var id: Int? = null
    var orderStatus: OrderStatusResponse? = null
    var receipt: ReceiptResponse? = null
    var delivery: AutoOrderDeliveryResponse? = null
    var paymentType: PaymentResponse? = null
    var paid: Boolean? = null
    var products: List<ProductResponse>? = null
    var paymentDate: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 for a key not in options without consuming it, so the name and
          // then its whole value, nested or not, are skipped to keep the reader in step.
          reader.skipName()
          reader.skipValue()
        }
        // A required key present with an explicit JSON null fails here with unexpectedNull, while
        // a repeated key simply overwrites the earlier value.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> orderStatus = orderStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "orderStatus", "orderStatus", reader)
        2 -> receipt = receiptAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receipt",
            "receipt", reader)
        3 -> delivery = deliveryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delivery",
            "delivery", reader)
        4 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentType", "paymentType", reader)
        5 -> paid = paidAdapter.fromJson(reader)
        6 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
            "products", reader)
        7 -> paymentDate = paymentDateAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The checks run in argument order after the whole object is read, so {"id":1} with every
    // other key absent fails with missingProperty for orderStatus.
    return AutoOrderResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus",
            reader),
        receipt = receipt ?: throw Util.missingProperty("receipt", "receipt", reader),
        delivery = delivery ?: throw Util.missingProperty("delivery", "delivery", reader),
        paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType",
            reader),
        paid = paid,
        products = products ?: throw Util.missingProperty("products", "products", reader),
        paymentDate = paymentDate)
  }

  override fun toJson(writer: JsonWriter, value_: AutoOrderResponse?) {
    // Null input is rejected rather than written as JSON null; callers that need null output wrap
    // the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("orderStatus")
    orderStatusAdapter.toJson(writer, value_.orderStatus)
    writer.name("receipt")
    receiptAdapter.toJson(writer, value_.receipt)
    writer.name("delivery")
    deliveryAdapter.toJson(writer, value_.delivery)
    writer.name("paymentType")
    paymentTypeAdapter.toJson(writer, value_.paymentType)
    writer.name("paid")
    paidAdapter.toJson(writer, value_.paid)
    writer.name("products")
    productsAdapter.toJson(writer, value_.products)
    writer.name("paymentDate")
    paymentDateAdapter.toJson(writer, value_.paymentDate)
    writer.endObject()
  }

  override fun toString(): String = StringFormatter.build(39, "GeneratedJsonAdapter(AutoOrderResponse)")
}
