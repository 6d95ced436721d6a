/*
 * Converts ExpressOrderCreateBody to and from a JSON object through Moshi. fromJson reads the
 * object's keys in whatever order they arrive and matches each against the options table. It
 * stores each value in a local variable and builds the object once the closing brace is read.
 * toJson writes all five keys in a fixed order. Every property is nullable, so an absent or null
 * key yields null instead of an error.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ExpressOrderCreateBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ExpressOrderCreateBody>() {
  /**
   * Positions here are the indices selectName returns, so recipientId is 0 and comment is 4; any
   * reordering must be mirrored in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recipientId", "timeIntervalId",
      "paymentTypeId", "notificationMethodId", "comment")

  /**
   * Shared by all four Int fields; javaObjectType asks for the boxed Integer type so a JSON null
   * can be read as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "recipientId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "comment")

  public override fun fromJson(reader: JsonReader): ExpressOrderCreateBody {
    var recipientId: Int? = null
    var timeIntervalId: Int? = null
    var paymentTypeId: Int? = null
    var notificationMethodId: Int? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and is skipped along with its value; a repeated known key
      // overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> recipientId = nullableIntAdapter.fromJson(reader)
        1 -> timeIntervalId = nullableIntAdapter.fromJson(reader)
        2 -> paymentTypeId = nullableIntAdapter.fromJson(reader)
        3 -> notificationMethodId = nullableIntAdapter.fromJson(reader)
        4 -> comment = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExpressOrderCreateBody(
        recipientId = recipientId,
        timeIntervalId = timeIntervalId,
        paymentTypeId = paymentTypeId,
        notificationMethodId = notificationMethodId,
        comment = comment
    )
  }

  public override fun toJson(writer: JsonWriter, value: ExpressOrderCreateBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipientId")
    nullableIntAdapter.toJson(writer, value.recipientId)
    writer.name("timeIntervalId")
    nullableIntAdapter.toJson(writer, value.timeIntervalId)
    writer.name("paymentTypeId")
    nullableIntAdapter.toJson(writer, value.paymentTypeId)
    writer.name("notificationMethodId")
    nullableIntAdapter.toJson(writer, value.notificationMethodId)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ExpressOrderCreateBody").append(')') }
}
