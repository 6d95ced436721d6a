/*
 * Converts AddRecipientBody to and from JSON with Moshi. fromJson collects keys into nullable
 * locals and ignores unknown keys. It then requires firstName and phone and lets lastName and
 * email stay null. toJson always emits the four keys in declaration order.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddRecipientBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AddRecipientBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "phone", "email")

  private val firstNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * Nullable String adapter used for lastName and email, so a JSON null becomes null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastName")

  override fun fromJson(reader: JsonReader): AddRecipientBody {
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstName = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        1 -> lastName = stringAdapter.fromJson(reader)
        // phone reuses the non-null firstName adapter, so an explicit null throws a
        // JsonDataException naming phone.
        2 -> phone = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        3 -> email = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys throw missingProperty. For {"firstName":"A"}, firstName passes and
    // building the object then fails on phone.
    return AddRecipientBody(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName,
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        email = email
    )
  }

  override fun toJson(writer: JsonWriter, value: AddRecipientBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    firstNameAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    // A null lastName or email is still passed to the writer, which by default drops the whole
    // pair unless serializeNulls is enabled.
    stringAdapter.toJson(writer, value.lastName)
    writer.name("phone")
    firstNameAdapter.toJson(writer, value.phone)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  /**
   * Capacity 38 is exact: 21 characters of prefix, 16 for AddRecipientBody and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AddRecipientBody").append(')')
    }
}
