/*
 * Converts DeviceBody to and from JSON, handling four required strings and an optional nested
 * token object. fromJson uses a bit mask to record whether "token" appeared. If it did, the
 * primary constructor is called directly. Otherwise a cached reflective constructor is used, so
 * Kotlin supplies token's default. toJson passes all five fields to their adapters in a fixed
 * order.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class DeviceBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceName", "osVersion",
      "osType", "appVersion", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceName")

  /**
   * Unlike the string fields, a JSON null for token is accepted and kept as null instead of
   * raising unexpectedNull.
   */
  private val tokenAdapter: JsonAdapter<MessagingServiceTokenBody?> =
      moshi.adapter<MessagingServiceTokenBody?>(MessagingServiceTokenBody::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<DeviceBody>? = null

  public override fun fromJson(reader: JsonReader): DeviceBody {
    var deviceName: String? = null
    var osVersion: String? = null
    var osType: String? = null
    var appVersion: String? = null
    var token: MessagingServiceTokenBody? = null
    // Each bit marks a parameter whose default should apply. Starting at -1 (all bits set) means
    // every default is wanted until its field is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName",
            "deviceName", reader)
        1 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
            "osVersion", reader)
        2 -> osType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osType",
            "osType", reader)
        3 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
            "appVersion", reader)
        4 -> {
          token = tokenAdapter.fromJson(reader)
          // token was present, so its default value is not used
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xffffffef only when token was read, so no default is needed. If token was
    // never read, mask0 is still -1.
    return if (mask0 == 0xffffffef.toInt()) {
      deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader)
      osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader)
      osType ?: throw Util.missingProperty("osType", "osType", reader)
      appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader)
      DeviceBody(
          deviceName = deviceName,
          osVersion = osVersion,
          osType = osType,
          appVersion = appVersion,
          token = token
      )
    } else {
      // The signature lists the five declared parameters, then the int mask, then the marker type.
      // This matches the synthetic defaults constructor that Kotlin generates.
      val localConstructor: Constructor<DeviceBody> = this.constructorRef
          ?: DeviceBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, MessagingServiceTokenBody::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader)
      osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader)
      osType ?: throw Util.missingProperty("osType", "osType", reader)
      appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader)
      // With bit 4 still set, Kotlin applies token's default of null in place of the value passed.
      // The trailing null fills the marker slot.
      localConstructor.newInstance(deviceName, osVersion, osType, appVersion, token, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceName")
    stringAdapter.toJson(writer, value_.deviceName)
    writer.name("osVersion")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("osType")
    stringAdapter.toJson(writer, value_.osType)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("token")
    tokenAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeviceBody").append(')') }
}
