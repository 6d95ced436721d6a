/*
 * Maps the "auto" and "default" JSON strings to constants and back through the nested Moshi
 * adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Не применяется
 */
@Suppress("DEPRECATION")
@Deprecated("")
enum class LegacyOrderType (val jsonValue: String){
    AUTO ("auto"),
    DEFAULT ("default");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): LegacyOrderType? {
            return values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: LegacyOrderType?): String? {
            return type?.jsonValue
        }
    }
}
