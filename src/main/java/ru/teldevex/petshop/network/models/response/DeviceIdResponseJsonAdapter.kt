/*
 * Converts a JSON object with a required deviceId string to and from DeviceIdResponse. Keys other
 * than deviceId are skipped. A null deviceId throws inside the loop, and a missing one throws when
 * the result is built. toJson writes deviceId as the only key.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceIdResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "deviceId")

    private val deviceIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "deviceId")

    override fun toString(): String {
        // 38 is the length of the appended text, 21 + 16 + 1 characters.
        return buildString(38) { append("GeneratedJsonAdapter(DeviceIdResponse)") }
    }

    override fun fromJson(reader: JsonReader): DeviceIdResponse {
        var deviceId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceId = deviceIdAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
                -1 -> {
                    // Both the unknown name and its value must be consumed, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With no deviceId key in the object, this throws missingProperty rather than building an
        // object with a null identifier.
        val result = DeviceIdResponse(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader))

        return result
    }

    override fun toJson(writer: JsonWriter, value_: DeviceIdResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        deviceIdAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }
}
