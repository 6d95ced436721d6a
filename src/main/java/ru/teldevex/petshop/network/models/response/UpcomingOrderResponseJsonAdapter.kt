/*
 * Converts an upcoming-order JSON object to an UpcomingOrderResponse and back with Moshi. The
 * constructor asks the shared Moshi instance for one delegate adapter per distinct field type, and
 * fromJson and toJson route each field through the matching delegate. fromJson accepts keys in any
 * order and matches them against a fixed name table. It collects the values in local variables and
 * builds the object only after the closing brace, throwing on a null or missing required field.
 * toJson writes all fifteen keys in one fixed order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import ru.teldevex.petshop.network.models.type.AutoOrderStatus
import ru.teldevex.petshop.network.models.type.NotificationType
import ru.teldevex.petshop.network.models.type.OrderType

import com.squareup.moshi.Types

/**
 * Every field is a val set in the constructor, so the adapter keeps no mutable state of its own
 * between reads and writes.
 */
class UpcomingOrderResponseJsonAdapter(moshi: Moshi): JsonAdapter<UpcomingOrderResponse>() {
  /**
   * selectName returns a key's position in this list, so this order must match the numbered
   * branches in fromJson; for example "cost" is at index 8 and is handled by branch 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "orderNumber", "delivery",
      "orderStatus", "notificationType", "recipient", "paymentType", "products", "cost", "discount",
      "addedBonuses", "paid", "autoOrderPatternId", "autoOrderPatternStatus", "orderType")

  /**
   * This non-null Int delegate is shared by id, cost, discount and addedBonuses, all four being
   * required integers, for both reading and writing.
   */
  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * It is declared nullable, so a null or absent orderNumber is kept as null rather than rejected.
   */
  private val orderNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderNumber")

  private val deliveryAdapter: JsonAdapter<DeliveryResponse> =
      moshi.adapter(DeliveryResponse::class.java, emptySet(), "delivery")

  private val orderStatusAdapter: JsonAdapter<OrderStatusResponse> =
      moshi.adapter(OrderStatusResponse::class.java, emptySet(), "orderStatus")

  private val notificationTypeAdapter: JsonAdapter<NotificationType> =
      moshi.adapter(NotificationType::class.java, emptySet(), "notificationType")

  private val recipientAdapter: JsonAdapter<ProfileRecipientResponse?> =
      moshi.adapter(ProfileRecipientResponse::class.java, emptySet(), "recipient")

  private val paymentTypeAdapter: JsonAdapter<PaymentResponse> =
      moshi.adapter(PaymentResponse::class.java, emptySet(), "paymentType")

  /**
   * Types.newParameterizedType builds the List<ProductResponse> type, so Moshi returns a list
   * adapter that reads each item through the ProductResponse adapter.
   */
  private val productsAdapter: JsonAdapter<List<ProductResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductResponse::class.java), emptySet(), "products")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "paid")

  /**
   * Int::class.javaObjectType requests the boxed Integer type, which lets this delegate yield null
   * for a JSON null in autoOrderPatternId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "autoOrderPatternId")

  private val autoOrderPatternStatusAdapter: JsonAdapter<AutoOrderStatus?> =
      moshi.adapter(AutoOrderStatus::class.java, emptySet(), "autoOrderPatternStatus")

  private val orderTypeAdapter: JsonAdapter<OrderType?> = moshi.adapter(OrderType::class.java,
      emptySet(), "orderType")

  /**
   * The capacity of 43 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 21 for the type name and 1 for the closing parenthesis.
   */
  @Suppress("MagicNumber")
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpcomingOrderResponse").append(')') }

  override fun fromJson(reader: JsonReader): UpcomingOrderResponse {
      // Every local starts as null, so for a required field a null after the loop means its key
      // never appeared.
      var id: Int? = null
      var orderNumber: String? = null
      var delivery: DeliveryResponse? = null
      var orderStatus: OrderStatusResponse? = null
      var notificationType: NotificationType? = null
      var recipient: ProfileRecipientResponse? = null
      var paymentType: PaymentResponse? = null
      var products: List<ProductResponse>? = null
      var cost: Int? = null
      var discount: Int? = null
      var addedBonuses: Int? = null
      var paid: Boolean? = null
      var autoOrderPatternId: Int? = null
      var autoOrderPatternStatus: AutoOrderStatus? = null
      var orderType: OrderType? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // If a key is repeated, the later value overwrites the earlier one, because each branch
          // simply assigns its local again.
          when (reader.selectName(options)) {
              // A JSON null in a required field fails at once through unexpectedNull, which
              // carries the reader's path, instead of waiting for the checks after the loop.
              0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
              1 -> orderNumber = orderNumberAdapter.fromJson(reader)
              2 -> delivery = deliveryAdapter.fromJson(reader)
                  ?: throw unexpectedNull("delivery", "delivery", reader)
              3 -> orderStatus = orderStatusAdapter.fromJson(reader)
                  ?: throw unexpectedNull("orderStatus", "orderStatus", reader)
              4 -> notificationType = notificationTypeAdapter.fromJson(reader)
                  ?: throw unexpectedNull("notificationType", "notificationType", reader)
              // This field is optional and has no null check, as are orderNumber,
              // autoOrderPatternId, autoOrderPatternStatus and orderType.
              5 -> recipient = recipientAdapter.fromJson(reader)
              6 -> paymentType = paymentTypeAdapter.fromJson(reader)
                  ?: throw unexpectedNull("paymentType", "paymentType", reader)
              7 -> products = productsAdapter.fromJson(reader)
                  ?: throw unexpectedNull("products", "products", reader)
              8 -> cost = idAdapter.fromJson(reader) ?: throw unexpectedNull("cost", "cost", reader)
              9 -> discount = idAdapter.fromJson(reader)
                  ?: throw unexpectedNull("discount", "discount", reader)
              10 -> addedBonuses = idAdapter.fromJson(reader)
                  ?: throw unexpectedNull("addedBonuses", "addedBonuses", reader)
              11 -> paid = booleanAdapter.fromJson(reader)
                  ?: throw unexpectedNull("paid", "paid", reader)
              12 -> autoOrderPatternId = nullableIntAdapter.fromJson(reader)
              13 -> autoOrderPatternStatus = autoOrderPatternStatusAdapter.fromJson(reader)
              14 -> orderType = orderTypeAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipName and skipValue together drop a key that is not in the table along with
                  // its whole value, nested objects included.
                  reader.skipValue()
              }
          }
      }
      // The object is fully consumed before the required-field checks, so a required key that
      // never appeared is reported by missingProperty only after all the keys have been read.
      reader.endObject()
      // Kotlin evaluates the arguments in the order they are written. If several required fields
      // are missing, only the first of them here is reported, starting with id.
      return UpcomingOrderResponse(
          id = id ?: throw missingProperty("id", "id", reader),
          orderNumber = orderNumber,
          delivery = delivery ?: throw missingProperty("delivery", "delivery", reader),
          orderStatus = orderStatus ?: throw missingProperty("orderStatus", "orderStatus", reader),
          notificationType = notificationType ?: throw missingProperty("notificationType",
              "notificationType", reader),
          recipient = recipient,
          paymentType = paymentType ?: throw missingProperty("paymentType", "paymentType", reader),
          products = products ?: throw missingProperty("products", "products", reader),
          cost = cost ?: throw missingProperty("cost", "cost", reader),
          discount = discount ?: throw missingProperty("discount", "discount", reader),
          addedBonuses = addedBonuses ?: throw missingProperty("addedBonuses", "addedBonuses",
              reader),
          paid = paid ?: throw missingProperty("paid", "paid", reader),
          autoOrderPatternId = autoOrderPatternId,
          autoOrderPatternStatus = autoOrderPatternStatus,
          orderType = orderType
      )
  }

  override fun toJson(writer: JsonWriter, value: UpcomingOrderResponse?) {
      // Null handling belongs to a nullSafe() wrapper, which writes JSON null itself without
      // calling this method.
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys always go out in this fixed order, whatever order they arrived in.
      writer.beginObject()
      writer.name("id")
      idAdapter.toJson(writer, value.id)
      writer.name("orderNumber")
      // Nullable values such as orderNumber reach the writer as null. Whether the key is then
      // emitted with a null or dropped depends on the writer's serializeNulls setting.
      orderNumberAdapter.toJson(writer, value.orderNumber)
      writer.name("delivery")
      deliveryAdapter.toJson(writer, value.delivery)
      writer.name("orderStatus")
      orderStatusAdapter.toJson(writer, value.orderStatus)
      writer.name("notificationType")
      notificationTypeAdapter.toJson(writer, value.notificationType)
      writer.name("recipient")
      recipientAdapter.toJson(writer, value.recipient)
      writer.name("paymentType")
      paymentTypeAdapter.toJson(writer, value.paymentType)
      writer.name("products")
      productsAdapter.toJson(writer, value.products)
      writer.name("cost")
      idAdapter.toJson(writer, value.cost)
      writer.name("discount")
      idAdapter.toJson(writer, value.discount)
      writer.name("addedBonuses")
      idAdapter.toJson(writer, value.addedBonuses)
      writer.name("paid")
      booleanAdapter.toJson(writer, value.paid)
      writer.name("autoOrderPatternId")
      nullableIntAdapter.toJson(writer, value.autoOrderPatternId)
      writer.name("autoOrderPatternStatus")
      autoOrderPatternStatusAdapter.toJson(writer, value.autoOrderPatternStatus)
      writer.name("orderType")
      orderTypeAdapter.toJson(writer, value.orderType)
      writer.endObject()
  }
}
