/*
 * Reads and writes BankAppInfoResponse with Moshi. fromJson collects the four known keys into
 * nullable locals, skips unknown ones, and builds the object once the JSON object closes; toJson
 * writes all four keys in order. The three required strings share one String adapter. packageName
 * has its own adapter and is never checked for null.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormatter
import com.squareup.moshi.internal.Util

/**
 * Dont edit. Generated using moshi
 */
public class BankAppInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankAppInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "logoUrl", "schema",
      "packageName")

  /**
   * This adapter is reused for name, logoUrl and schema because all three are plain Strings; the
   * "name" label does not restrict it to that property.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val packageNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "packageName")

  override fun fromJson(reader: JsonReader): BankAppInfoResponse {
    reader.beginObject()
    var name: String? = null
    var logoUrl: String? = null
    var schema: String? = null
    var packageName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required key throws unexpectedNull at once, while a key that
        // never appears throws missingProperty only after the object is read.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> logoUrl = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl",
            "logoUrl", reader)
        2 -> schema = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schema", "schema",
            reader)
        3 -> packageName = packageNameAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The checks run in argument order, so JSON lacking both logoUrl and schema reports logoUrl.
    return BankAppInfoResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
        schema = schema ?: throw Util.missingProperty("schema", "schema", reader),
        packageName = packageName)
  }

  override fun toJson(writer: JsonWriter, value_: BankAppInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("logoUrl")
    nameAdapter.toJson(writer, value_.logoUrl)
    writer.name("schema")
    nameAdapter.toJson(writer, value_.schema)
    writer.name("packageName")
    packageNameAdapter.toJson(writer, value_.packageName)
    writer.endObject()
  }

  override fun toString(): String = StringFormatter.build(41,
      "GeneratedJsonAdapter(BankAppInfoResponse)")
}
