/*
 * Maps OrderCreateBody to and from a JSON object with thirteen named properties. Six delegate
 * adapters are resolved from Moshi once, at construction, and properties of the same Java type
 * share one of them. For example, all four required ids go through one primitive-int adapter, and
 * the three optional ids go through one boxed-int adapter. fromJson collects values into local
 * nullables and builds the body only after endObject, checking that the four required ids are
 * present. toJson writes all thirteen names in a fixed order.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.teldevex.petshop.network.models.response.FrequencyResponse

class OrderCreateBodyJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCreateBody>() {
  /**
   * The position of each name here is the value selectName returns, and it must match the when
   * branches in fromJson: "timeIntervalId" is 4 and "paymentTypeId" is 9. Reordering this list
   * without renumbering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryDate",
      "deliveryDatesInterval", "needChange", "frequency", "timeIntervalId", "deliveryId",
      "recipientId", "addressId", "notificationTypeId", "paymentTypeId", "pickupTerminalId",
      "comment", "contactLessDelivery")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deliveryDate")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "deliveryDatesInterval")

  /**
   * Boolean::class.javaObjectType requests the boxed Boolean adapter, so a JSON null reads as
   * null; this one adapter serves both needChange and contactLessDelivery.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "needChange")

  /**
   * Types.newParameterizedType builds the List<FrequencyResponse> type, so Moshi returns a
   * collection adapter that hands each element to the adapter it has for FrequencyResponse.
   */
  private val listOfFrequencyAdapter: JsonAdapter<List<FrequencyResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FrequencyResponse::class.java),
          emptySet(), "frequency")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeIntervalId")

  /**
   * The primitive int type is used for the four required ids, which cannot be null in
   * OrderCreateBody.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "deliveryId")

  override fun fromJson(reader: JsonReader): OrderCreateBody {
    var deliveryDate: String? = null
    var deliveryDatesInterval: List<String>? = null
    var needChange: Boolean? = null
    var frequency: List<FrequencyResponse>? = null
    var timeIntervalId: Int? = null
    var deliveryId: Int? = null
    var recipientId: Int? = null
    var addressId: Int? = null
    var notificationTypeId: Int? = null
    var paymentTypeId: Int? = null
    var pickupTerminalId: Int? = null
    var comment: String? = null
    var contactLessDelivery: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Optional fields take the adapter result as it is, so an explicit JSON null and an absent
        // key both leave the field null.
        0 -> deliveryDate = stringAdapter.fromJson(reader)
        1 -> deliveryDatesInterval = listOfStringAdapter.fromJson(reader)
        2 -> needChange = booleanAdapter.fromJson(reader)
        3 -> frequency = listOfFrequencyAdapter.fromJson(reader)
        4 -> timeIntervalId = nullableIntAdapter.fromJson(reader)
        // A required id given an explicit null fails here, at the key, rather than at the
        // missing-property check after the loop.
        5 -> deliveryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryId",
            "deliveryId", reader)
        6 -> recipientId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipientId",
            "recipientId", reader)
        7 -> addressId = nullableIntAdapter.fromJson(reader)
        8 -> notificationTypeId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("notificationTypeId", "notificationTypeId", reader)

        9 -> paymentTypeId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentTypeId", "paymentTypeId", reader)

        10 -> pickupTerminalId = nullableIntAdapter.fromJson(reader)
        11 -> comment = stringAdapter.fromJson(reader)
        12 -> contactLessDelivery = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required ids are checked in argument order. For example,
    // {"deliveryId":1,"recipientId":2,"notificationTypeId":3} fails and names paymentTypeId, while
    // adding "paymentTypeId":4 yields a body with those four ids and the other nine fields null.
    return OrderCreateBody(
        deliveryDate = deliveryDate,
        deliveryDatesInterval = deliveryDatesInterval,
        needChange = needChange,
        frequency = frequency,
        timeIntervalId = timeIntervalId,
        deliveryId = deliveryId ?: throw Util.missingProperty("deliveryId", "deliveryId", reader),
        recipientId = recipientId ?: throw Util.missingProperty("recipientId", "recipientId",
            reader),
        addressId = addressId,
        notificationTypeId = notificationTypeId ?: throw Util.missingProperty("notificationTypeId",
            "notificationTypeId", reader),
        paymentTypeId = paymentTypeId ?: throw Util.missingProperty("paymentTypeId",
            "paymentTypeId", reader),
        pickupTerminalId = pickupTerminalId,
        comment = comment,
        contactLessDelivery = contactLessDelivery
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderCreateBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryDate")
    // Nullable fields are passed to their adapters even when null; if the writer's serializeNulls
    // is off, Moshi drops that name together with its null value.
    stringAdapter.toJson(writer, value.deliveryDate)
    writer.name("deliveryDatesInterval")
    listOfStringAdapter.toJson(writer, value.deliveryDatesInterval)
    writer.name("needChange")
    booleanAdapter.toJson(writer, value.needChange)
    writer.name("frequency")
    listOfFrequencyAdapter.toJson(writer, value.frequency)
    writer.name("timeIntervalId")
    nullableIntAdapter.toJson(writer, value.timeIntervalId)
    writer.name("deliveryId")
    intAdapter.toJson(writer, value.deliveryId)
    writer.name("recipientId")
    intAdapter.toJson(writer, value.recipientId)
    writer.name("addressId")
    nullableIntAdapter.toJson(writer, value.addressId)
    writer.name("notificationTypeId")
    intAdapter.toJson(writer, value.notificationTypeId)
    writer.name("paymentTypeId")
    intAdapter.toJson(writer, value.paymentTypeId)
    writer.name("pickupTerminalId")
    nullableIntAdapter.toJson(writer, value.pickupTerminalId)
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("contactLessDelivery")
    booleanAdapter.toJson(writer, value.contactLessDelivery)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderCreateBody)"
}
