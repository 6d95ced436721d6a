/*
 * Maps the JSON string "update" to its one constant and back via the nested Moshi adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class OrderEditActionType {
    UPDATE;

    /**
     * Shared by every constant, since it is not a constructor parameter.
     */
    val jsonValue = "update"

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): OrderEditActionType? {
            return OrderEditActionType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: OrderEditActionType?): String? {
            return type?.jsonValue
        }
    }
}
