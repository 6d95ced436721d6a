/*
 * Maps six informer kind strings in JSON to constants and back through the nested Moshi adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class InformerType(val jsonValue: String) {
    DELIVERY("delivery"),
    PAYMENT("payment"),
    PROMOCODE("promocode"),
    /**
     * The only camelCase value here; the match is exact, so "autoorder" would decode to null.
     */
    AUTO_ORDER("autoOrder"),
    BONUS("bonus"),
    GENERAL("general");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): InformerType? {
            return InformerType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: InformerType?): String? {
            return type?.jsonValue
        }
    }
}
