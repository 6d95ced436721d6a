/*
 * Reads and writes PaymentResponse JSON. fromJson walks the object once, sends each key by its
 * index in options to a shared nullable adapter, skips unknown keys, and then builds the response
 * from whatever values it saw. No key is required, because every field is nullable, so an empty
 * object yields a response with all fields null. toJson writes all seven keys in a fixed order and
 * emits null for any absent value.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [PaymentResponse].
 */
class PaymentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentResponse>() {

  /**
   * Positions 0 to 6 must stay aligned with the when branches in fromJson; reordering this list
   * without changing them would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "title", "icon",
      "priority", "systems", "onlinePaid")

  /**
   * Shared by id and priority; the boxed type lets a JSON null decode to null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by code, title and icon.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "code")

  /**
   * Built from a parameterized List type, so each element is decoded as a
   * PaymentTypeSystemsResponse; one bad element fails the whole read, even though the list itself
   * may be null.
   */
  private val nullableListOfPaymentTypeSystemsResponseAdapter:
      JsonAdapter<List<PaymentTypeSystemsResponse>?> =
      moshi.adapter<List<PaymentTypeSystemsResponse>?>(Types.newParameterizedType(List::class.java,
      PaymentTypeSystemsResponse::class.java), emptySet(), "systems")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "onlinePaid")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PaymentResponse").append(')') }

  override fun fromJson(reader: JsonReader): PaymentResponse? {
    var id: Int? = null
    var code: String? = null
    var title: String? = null
    var icon: String? = null
    var priority: Int? = null
    var systems: List<PaymentTypeSystemsResponse>? = null
    var onlinePaid: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> code = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> icon = nullableStringAdapter.fromJson(reader)
        4 -> priority = nullableIntAdapter.fromJson(reader)
        5 -> systems = nullableListOfPaymentTypeSystemsResponseAdapter.fromJson(reader)
        6 -> onlinePaid = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentResponse(
        id = id,
        code = code,
        title = title,
        icon = icon,
        priority = priority,
        systems = systems,
        onlinePaid = onlinePaid
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("priority")
    nullableIntAdapter.toJson(writer, value_.priority)
    writer.name("systems")
    nullableListOfPaymentTypeSystemsResponseAdapter.toJson(writer, value_.systems)
    writer.name("onlinePaid")
    nullableBooleanAdapter.toJson(writer, value_.onlinePaid)
    writer.endObject()
  }
}
