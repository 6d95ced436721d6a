/*
 * Maps the JSON strings "unavailable", "on", "off" and "blocked" to constants and back through the
 * nested Moshi adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class AutoOrderStatusType(val jsonValue: String) {
    UNAVAILABLE("unavailable"),
    ON("on"),
    OFF("off"),
    BLOCKED("blocked");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): AutoOrderStatusType? {
            // Linear scan of a fresh values() array; unmatched input gives null.
            return AutoOrderStatusType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: AutoOrderStatusType?): String? {
            return type?.jsonValue
        }
    }
}
