/*
 * Maps the JSON string "paymentType" to its one constant and back.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class OrderActionFieldType {
    PAYMENT_TYPE;

    /**
     * This is a body property, so every constant shares it; a second constant would never be
     * decoded.
     */
    val jsonValue = "paymentType"

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): OrderActionFieldType? {
            return OrderActionFieldType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: OrderActionFieldType?): String? {
            return type?.jsonValue
        }
    }
}
