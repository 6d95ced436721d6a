/*
 * Converts TypeCourierResponse to and from JSON with Moshi, delegating each field to an adapter
 * fetched once from the Moshi instance at construction. fromJson collects fields into local
 * variables in whatever order the JSON gives them and then builds the object. Only deliveryDate is
 * required; the other four may be null or absent. toJson writes all five names in a fixed order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TypeCourierResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TypeCourierResponse>() {
  /**
   * Name table for selectName. The position of each name is the index matched by the when branches
   * in fromJson, so reordering it changes which field receives which value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courierInformation",
      "trackingNumber", "deliveryDate", "timeInterval", "address")

  private val nullableCourierInformationResponseAdapter:
      JsonAdapter<CourierInformationResponse?> =
      moshi.adapter(CourierInformationResponse::class.java, emptySet(), "courierInformation")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "trackingNumber")

  private val deliveryDateResponseAdapter: JsonAdapter<DeliveryDateResponse> =
      moshi.adapter(DeliveryDateResponse::class.java, emptySet(), "deliveryDate")

  private val nullableTimeIntervalResponseAdapter: JsonAdapter<TimeIntervalResponse?> =
      moshi.adapter(TimeIntervalResponse::class.java, emptySet(), "timeInterval")

  private val nullableDeliveryAddressResponseAdapter:
      JsonAdapter<DeliveryAddressResponse?> =
      moshi.adapter(DeliveryAddressResponse::class.java, emptySet(), "address")

  override fun fromJson(reader: JsonReader): TypeCourierResponse? {
    var courierInformation: CourierInformationResponse? = null
    var trackingNumber: String? = null
    var deliveryDate: DeliveryDateResponse? = null
    var timeInterval: TimeIntervalResponse? = null
    var address: DeliveryAddressResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known name, or -1 for an unknown one. For
      // {"trackingNumber":"A1","extra":5} it yields 1 and then -1, and the unknown value is
      // skipped. A repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> courierInformation = nullableCourierInformationResponseAdapter.fromJson(reader)
        1 -> trackingNumber = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for deliveryDate fails here, naming the field. An absent key is
        // caught later, when the object is built after endObject.
        2 -> deliveryDate = deliveryDateResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deliveryDate", "deliveryDate", reader)
        3 -> timeInterval = nullableTimeIntervalResponseAdapter.fromJson(reader)
        4 -> address = nullableDeliveryAddressResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TypeCourierResponse(
        courierInformation = courierInformation,
        trackingNumber = trackingNumber,
        deliveryDate = deliveryDate ?: throw Util.missingProperty("deliveryDate", "deliveryDate",
            reader),
        timeInterval = timeInterval,
        address = address
    )
  }

  /**
   * Rejects a null value outright rather than writing JSON null, so callers that need nulls must
   * wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: TypeCourierResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courierInformation")
    nullableCourierInformationResponseAdapter.toJson(writer, value.courierInformation)
    writer.name("trackingNumber")
    nullableStringAdapter.toJson(writer, value.trackingNumber)
    writer.name("deliveryDate")
    deliveryDateResponseAdapter.toJson(writer, value.deliveryDate)
    writer.name("timeInterval")
    nullableTimeIntervalResponseAdapter.toJson(writer, value.timeInterval)
    writer.name("address")
    nullableDeliveryAddressResponseAdapter.toJson(writer, value.address)
    writer.endObject()
  }

  /**
   * Capacity 41 is exactly the length of the result: 21 characters of "GeneratedJsonAdapter(", 19
   * of the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("TypeCourierResponse").append(')')
  }
}
