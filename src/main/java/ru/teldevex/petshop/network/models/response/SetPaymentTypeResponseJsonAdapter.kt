/*
 * Reads and writes SetPaymentTypeResponse as a JSON object with one required taskId string.
 * fromJson ignores every other key and fails if taskId is null or absent, and toJson always writes
 * exactly that one key.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetPaymentTypeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetPaymentTypeResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("taskId")

  private val taskIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "taskId")

  /**
   * A capacity of 44 matches the result: 21 prefix characters, 22 for the class name and one for
   * the parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("SetPaymentTypeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SetPaymentTypeResponse {
    reader.beginObject()
    var taskId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull at once; a later duplicate taskId replaces an
        // earlier one.
        0 -> taskId = taskIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "taskId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after endObject, so a missing taskId is reported only once the whole object has
    // been consumed.
    return SetPaymentTypeResponse(
        taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetPaymentTypeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taskId")
    taskIdAdapter.toJson(writer, value_.taskId)
    writer.endObject()
  }
}
