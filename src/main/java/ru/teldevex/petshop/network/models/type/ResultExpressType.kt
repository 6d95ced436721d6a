/*
 * Maps express request result strings in JSON to constants and back through the nested Moshi
 * adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Результат запроса
 */
enum class ResultExpressType(val jsonValue: String) {
    /**
     * Результат успешный
     */
    SUCCESS("success"),
    /**
     * Ошибка выбора адреса
     */
    NOT_NORMALIZED("notNormalized");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): ResultExpressType? {
            // Only "success" and "notNormalized" match; any other value decodes to null.
            return values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: ResultExpressType?): String? {
            return type?.jsonValue
        }
    }
}
