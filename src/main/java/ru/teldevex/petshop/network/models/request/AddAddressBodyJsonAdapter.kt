/*
 * Converts AddAddressBody to and from JSON with Moshi. fromJson reads each key into a nullable
 * local and skips unknown keys. It then builds the object and fails if uuid is absent or null.
 * toJson writes all five keys in a fixed order. Both nested adapters are taken from the supplied
 * Moshi instance when the adapter is constructed.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddAddressBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AddAddressBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "comment", "floor",
      "entrance", "intercom")

  private val uuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  /**
   * Shared by all four optional fields, so a JSON null yields a null String rather than an error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  override fun fromJson(reader: JsonReader): AddAddressBody {
    var uuid: String? = null
    var comment: String? = null
    var floor: String? = null
    var entrance: String? = null
    var intercom: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the last value wins, because each match simply reassigns the local.
        0 -> uuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
        1 -> comment = stringAdapter.fromJson(reader)
        2 -> floor = stringAdapter.fromJson(reader)
        3 -> entrance = stringAdapter.fromJson(reader)
        4 -> intercom = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves uuid null, so this throws. For example, {"comment":"x"}
    // fails, while the optional fields simply default to null.
    return AddAddressBody(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        comment = comment,
        floor = floor,
        entrance = entrance,
        intercom = intercom
    )
  }

  override fun toJson(writer: JsonWriter, value: AddAddressBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    uuidAdapter.toJson(writer, value.uuid)
    writer.name("comment")
    // A null comment, floor, entrance or intercom is still passed to the writer, and under default
    // writer settings the whole name/value pair is omitted.
    stringAdapter.toJson(writer, value.comment)
    writer.name("floor")
    stringAdapter.toJson(writer, value.floor)
    writer.name("entrance")
    stringAdapter.toJson(writer, value.entrance)
    writer.name("intercom")
    stringAdapter.toJson(writer, value.intercom)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AddAddressBody").append(')')
    }
}
