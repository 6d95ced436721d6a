/*
 * Reads and writes LoginPasswordBody as a JSON object with two required string keys. fromJson
 * stores each known key as it arrives, in any order, and skips unknown keys. It throws at once on
 * a null value, or on a missing key after the object ends. toJson writes login then password.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginPasswordBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LoginPasswordBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("login", "password")

  /**
   * One String adapter serves both keys and is fetched from Moshi once, when this adapter is
   * built.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "login")

  public override fun fromJson(reader: JsonReader): LoginPasswordBody {
    var login: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          login = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login", "login",
              reader)
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, so input {"login":"a"} is consumed fully and then fails for
    // password.
    return LoginPasswordBody(
        login = login ?: throw Util.missingProperty("login", "login", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LoginPasswordBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login")
    stringAdapter.toJson(writer, value.login)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LoginPasswordBody").append(')') }
}
