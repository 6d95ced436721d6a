/*
 * Moshi adapter for OrderStatusResponse, whose two properties are both nullable. fromJson accepts
 * either key missing, null or in any order, and never throws for absence. toJson always writes
 * both keys.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.OrderStatusCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusResponse>() {

    /**
     * Index 0 is name and index 1 is code, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "code")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Moshi's adapter for OrderStatusCode decides how an unrecognized code string is handled.
     */
    private val codeAdapter: JsonAdapter<OrderStatusCode?> =
        moshi.adapter(OrderStatusCode::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(OrderStatusResponse)"

    override fun fromJson(reader: JsonReader): OrderStatusResponse {
        reader.beginObject()
        var name: String? = null
        var code: OrderStatusCode? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nameAdapter.fromJson(reader)
                1 -> code = codeAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return OrderStatusResponse(
            name,
            code,
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusResponse?) {
        // A null status is rejected; wrap the adapter with nullSafe() to allow it.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.endObject()
    }

}
