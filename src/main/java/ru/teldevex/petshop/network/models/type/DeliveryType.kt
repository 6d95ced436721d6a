/*
 * Converts the JSON delivery strings "pickup" and "courier" to constants and back through the
 * nested Moshi adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class DeliveryType(val jsonValue: String) {
    PICKUP("pickup"),
    COURIER("courier");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): DeliveryType? {
            // Any other string gives null rather than an exception.
            return DeliveryType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: DeliveryType?): String? {
            return type?.jsonValue
        }
    }
}
