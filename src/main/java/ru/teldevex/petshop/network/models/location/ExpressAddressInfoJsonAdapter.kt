/*
 * Converts ExpressAddressInfo to and from JSON with Moshi. id goes through an Int adapter, and
 * both strings go through one shared String adapter. fromJson walks the object's keys, maps each
 * known name to a local and skips anything else. It builds the object only when id, uuid and
 * shortAddress were all present and non-null. toJson writes the three fields in that same order
 * and rejects a null object.
 */
package ru.teldevex.petshop.network.models.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExpressAddressInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExpressAddressInfo>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "uuid",
      "shortAddress"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  override fun toString(): String = "GeneratedJsonAdapter(ExpressAddressInfo)"

  override fun fromJson(reader: JsonReader): ExpressAddressInfo {
    var id: Int? = null
    var uuid: String? = null
    var shortAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0, 1 and 2 follow the order of names in options. -1 marks an unknown key, and both
      // its name and its value are skipped so the reader stays in step. Example:
      // {"id":5,"zone":"x","uuid":"a","shortAddress":"b"} yields id 5, uuid a and shortAddress b.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> uuid = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("uuid", "uuid", reader)
        2 -> shortAddress = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("shortAddress", "shortAddress", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, whereas an explicit null already
    // threw unexpectedNull inside the loop.
    return ExpressAddressInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        shortAddress = shortAddress ?: throw Util.missingProperty("shortAddress", "shortAddress",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExpressAddressInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("shortAddress")
    stringAdapter.toJson(writer, value_.shortAddress)
    writer.endObject()
  }
}
