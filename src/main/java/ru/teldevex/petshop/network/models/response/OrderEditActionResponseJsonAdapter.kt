/*
 * Converts JSON objects to and from OrderEditActionResponse, reading and writing the keys action,
 * field and items through delegate adapters obtained once from Moshi. Every property is nullable,
 * so no key is required.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.teldevex.petshop.network.models.type.OrderActionFieldType
import ru.teldevex.petshop.network.models.type.OrderEditActionType

internal class OrderEditActionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderEditActionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action", "field", "items")

    private val actionAdapter: JsonAdapter<OrderEditActionType> = moshi.adapter(OrderEditActionType::class.java, emptySet(), "action")
    private val fieldAdapter: JsonAdapter<OrderActionFieldType> = moshi.adapter(OrderActionFieldType::class.java, emptySet(), "field")
    private val itemsAdapter: JsonAdapter<List<PaymentResponse>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentResponse::class.java), emptySet(), "items")

    /**
     * Each value is stored as read with no null check, so an empty object {} gives a response
     * whose three properties are all null. A repeated key keeps the last value.
     */
    override fun fromJson(reader: JsonReader): OrderEditActionResponse {
        var actionType: OrderEditActionType? = null
        var fieldType: OrderActionFieldType? = null
        var items: List<PaymentResponse>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actionType = actionAdapter.fromJson(reader)
                1 -> fieldType = fieldAdapter.fromJson(reader)
                2 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside options are skipped together with their whole value, keeping
                    // the reader positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return OrderEditActionResponse(
                action = actionType,
                field = fieldType,
                items = items,
        )
    }

    /**
     * A null value throws, so writing a nullable response requires wrapping with nullSafe(). All
     * three keys are written even when a property is null.
     */
    override fun toJson(writer: JsonWriter, value: OrderEditActionResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("field")
        fieldAdapter.toJson(writer, value.field)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * Capacity 45 is 21 for the prefix, 23 for the type name and 1 for ')'.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OrderEditActionResponse").append(')')
    }
}
