/*
 * Reads and writes MyOrdersResponse as a JSON object with two required keys: an orders array and a
 * totalCount integer. Each element of the array is handled by the list adapter Moshi builds for
 * UpcomingOrderResponse. Each key fails at once on an explicit null, and fails after the object
 * ends if it is absent.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyOrdersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyOrdersResponse>() {

    /**
     * The JSON key order here is orders (0), then totalCount (1). This differs from the
     * constructor's parameter order, and that is harmless because fromJson passes the values by
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orders", "totalCount")

    /**
     * Types.newParameterizedType describes List<UpcomingOrderResponse>, so Moshi returns a list
     * adapter that parses each element with the adapter for UpcomingOrderResponse.
     */
    private val ordersAdapter: JsonAdapter<List<UpcomingOrderResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, UpcomingOrderResponse::class.java),
            emptySet(), "orders")

    /**
     * Requested with the primitive int type, so Moshi supplies its built-in int adapter.
     */
    private val totalCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalCount")

    /**
     * Both locals start at null so that a key which never appeared can be detected after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): MyOrdersResponse? {
        var orders: List<UpcomingOrderResponse>? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for orders fails here with the error built by
                // Util.unexpectedNull. An empty array is accepted and gives an empty list.
                0 -> orders = ordersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orders", "orders", reader)
                1 -> totalCount = totalCountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // orders is checked before totalCount, so {} reports orders as the missing property.
        return MyOrdersResponse(
                orders = orders
                        ?: throw Util.missingProperty("orders", "orders", reader),
                totalCount = totalCount
                        ?: throw Util.missingProperty("totalCount", "totalCount", reader)
        )
    }

    /**
     * Writes orders and then totalCount. A null value_ is rejected unless the adapter is wrapped
     * in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MyOrdersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orders")
        ordersAdapter.toJson(writer, value_.orders)
        writer.name("totalCount")
        totalCountAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }

    /**
     * Capacity 38 is 21 for "GeneratedJsonAdapter(", plus 16 for "MyOrdersResponse", plus 1 for
     * ")".
     */
    override fun toString(): String = StringBuilder(38).apply {
        append("GeneratedJsonAdapter(")
        append("MyOrdersResponse")
        append(')')
    }.toString()
}
