/*
 * Reads and writes PhoneForCodeConfirmationBody as a JSON object holding one required "phone"
 * string. Any other keys in the input are skipped, and only "phone" is written.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneForCodeConfirmationBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneForCodeConfirmationBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  override fun fromJson(reader: JsonReader): PhoneForCodeConfirmationBody {
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "phone": null fails here, while a body without the key fails after the loop
        // through missingProperty; if the key repeats, the last value wins.
        0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhoneForCodeConfirmationBody(
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PhoneForCodeConfirmationBody?) {
    // A null body is refused rather than written as JSON null; a caller that needs null output
    // wraps this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PhoneForCodeConfirmationBody)"
}
