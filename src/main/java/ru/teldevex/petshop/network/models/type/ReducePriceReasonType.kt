/*
 * Maps the JSON string "expiration" to its one constant and back.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class ReducePriceReasonType {
    EXPIRATION;

    /**
     * Not a constructor parameter, so any constant added later would share this string.
     */
    val jsonValue = "expiration"

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): ReducePriceReasonType? {
            return ReducePriceReasonType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: ReducePriceReasonType?): String? {
            return type?.jsonValue
        }
    }
}
