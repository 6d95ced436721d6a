/*
 * Maps payment result strings in JSON to constants and back through the nested Moshi adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Результат запроса
 */
enum class PayResultType(val jsonValue: String) {
    /**
     * Результат успешный
     */
    SUCCESS("success"),
    /**
     * Ошибка
     */
    ERROR("error"),
    /**
     * Результат в процессе
     */
    PROCESS("process"),
    /**
     * Результат холд
     */
    CREATED("created");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): PayResultType? {
            // Exact match on jsonValue; an unlisted result string yields null, which is distinct
            // from ERROR.
            return values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: PayResultType?): String? {
            return type?.jsonValue
        }
    }
}
