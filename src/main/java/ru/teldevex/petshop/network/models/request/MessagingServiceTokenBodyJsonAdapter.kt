/*
 * Converts MessagingServiceTokenBody to and from a JSON object with the names "type" and "token".
 * Reading walks the object once and matches each name against the prebuilt options. Each value
 * goes to a delegate adapter that is fetched from the Moshi instance when the adapter is
 * constructed. Both values are required, so an explicit null or an absent key ends in a
 * JsonDataException. Writing emits both names, in the same order every time.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.teldevex.petshop.network.models.type.MessagingServiceType

class MessagingServiceTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<MessagingServiceTokenBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "token")

  private val typeAdapter: JsonAdapter<MessagingServiceType> =
      moshi.adapter(MessagingServiceType::class.java, emptySet(), "type")

  private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): MessagingServiceTokenBody {
    var type: MessagingServiceType? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index (0 for "type", 1 for "token") or -1 for any other
      // name, which it leaves unread; that is why the -1 branch skips the name and then its value.
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessagingServiceTokenBody(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MessagingServiceTokenBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("token")
    tokenAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MessagingServiceTokenBody)"
}
