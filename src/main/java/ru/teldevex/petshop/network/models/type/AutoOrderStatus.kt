/*
 * Converts auto-order status strings in JSON to enum constants and back through the nested Moshi
 * adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class AutoOrderStatus(val jsonValue: String) {
    ACTIVE("active"),
    NOT_ACTIVE("not_active"),
    DELETED("deleted");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): AutoOrderStatus? {
            // Case-sensitive exact match, so "Active" yields null.
            return AutoOrderStatus.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(status: AutoOrderStatus?): String? {
            return status?.jsonValue
        }
    }
}
