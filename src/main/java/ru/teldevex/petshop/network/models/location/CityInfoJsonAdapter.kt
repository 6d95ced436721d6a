/*
 * Reads and writes CityInfo JSON objects with Moshi, with one adapter per value type shared across
 * fields. fromJson collects each known key into a nullable local, skips unknown keys and rejects
 * explicit nulls. After the object ends, it checks that all six required fields arrived. When uuid
 * was present, the constructor is called directly. Otherwise, a cached reflective call to Kotlin's
 * synthetic default-arguments constructor lets uuid fall back to its declared default. toJson
 * writes all seven fields in declaration order.
 */
package ru.teldevex.petshop.network.models.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CityInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CityInfo>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "shortName",
      "fullName",
      "hasOffices",
      "phone",
      "commonPhone",
      "uuid"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shortName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasOffices")

  @Volatile
  private var constructorRef: Constructor<CityInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CityInfo)"

  override fun fromJson(reader: JsonReader): CityInfo {
    var id: Int? = null
    var shortName: String? = null
    var fullName: String? = null
    var hasOffices: Boolean? = null
    var phone: String? = null
    var commonPhone: String? = null
    var uuid: String? = null
    // Bit 6 stays set while uuid, the only parameter with a default value, is absent
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields the key's index in options, or -1 if the key is unknown, so these branch
      // numbers must stay aligned with the order of names there.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> shortName = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("shortName", "shortName", reader)
        2 -> fullName = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("fullName", "fullName", reader)
        3 -> hasOffices = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("hasOffices", "hasOffices", reader)
        4 -> phone = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("phone", "phone", reader)
        5 -> commonPhone = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("commonPhone", "commonPhone", reader)
        6 -> {
          uuid = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("uuid", "uuid", reader)
          // Clearing bit 6 records that uuid was supplied. For example, mask0 goes from -1 to -65,
          // which is every bit except 64.
          mask0 = mask0 and (1 shl 6).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The comparison holds exactly when uuid was read, because no other branch changes mask0.
    if (mask0 == (1 shl 6).inv()) {
      // Every parameter is present, so the primary constructor can be called directly
      return CityInfo(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", reader),
          fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
          hasOffices = hasOffices ?: throw Util.missingProperty("hasOffices", "hasOffices", reader),
          phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
          commonPhone = commonPhone ?: throw Util.missingProperty("commonPhone", "commonPhone",
              reader),
          uuid = uuid as String
      )
    }
    val localConstructor: Constructor<CityInfo>? = constructorRef
    val resolvedConstructor = if (localConstructor == null) {
      // The synthetic constructor takes the seven properties, then an int mask, then a marker
      // parameter, which makes nine entries.
      val constructorParams = arrayOfNulls<Class<*>>(9)
      constructorParams[0] = Int::class.javaPrimitiveType
      constructorParams[1] = String::class.java
      constructorParams[2] = String::class.java
      constructorParams[3] = Boolean::class.javaPrimitiveType
      constructorParams[4] = String::class.java
      constructorParams[5] = String::class.java
      constructorParams[6] = String::class.java
      constructorParams[7] = Int::class.javaPrimitiveType
      constructorParams[8] = Util.DEFAULT_CONSTRUCTOR_MARKER
      val newConstructorRef = CityInfo::class.java.getDeclaredConstructor(*constructorParams)
      constructorRef = newConstructorRef
      newConstructorRef
    } else {
      localConstructor
    }
    // Passing mask0 with bit 6 set and uuid as null makes this constructor substitute the declared
    // default for uuid. It checks mask bits only for parameters that declare defaults, so the
    // other set bits of -1 change nothing. Required fields still throw missingProperty when
    // absent.
    return resolvedConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        shortName ?: throw Util.missingProperty("shortName", "shortName", reader),
        fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
        hasOffices ?: throw Util.missingProperty("hasOffices", "hasOffices", reader), phone
            ?: throw Util.missingProperty("phone", "phone", reader), commonPhone
            ?: throw Util.missingProperty("commonPhone", "commonPhone", reader),
        uuid, mask0,
        null)
  }

  /**
   * Output always includes uuid, even when it holds the default, so reading the written JSON back
   * takes the direct-constructor path and gives an equal object.
   */
  override fun toJson(writer: JsonWriter, value_: CityInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("shortName")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("hasOffices")
    booleanAdapter.toJson(writer, value_.hasOffices)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("commonPhone")
    stringAdapter.toJson(writer, value_.commonPhone)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
