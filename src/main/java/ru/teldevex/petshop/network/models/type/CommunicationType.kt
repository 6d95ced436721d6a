/*
 * Maps communication type strings in JSON to constants and back; the nested class supplies the
 * Moshi @FromJson and @ToJson methods.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Тип связи.
 */
enum class CommunicationType(val jsonValue: String) {
    /**
     * Телефон
     */
    PHONE("phone"),


    /**
     * Email
     */
    EMAIL("email");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): CommunicationType? {
            // Strings other than "phone" and "email" decode to null.
            return CommunicationType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: CommunicationType?): String? {
            return type?.jsonValue
        }
    }
}
