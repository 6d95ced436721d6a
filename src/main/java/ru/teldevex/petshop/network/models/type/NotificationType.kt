/*
 * Maps notification channel strings in JSON to constants and back through the nested Moshi
 * adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Тип уведомления.
 */
enum class NotificationType(val jsonValue: String) {
    /**
     * смс
     */
    SMS("sms"),
    /**
     * телефон
     */
    PHONE("phone"),
    /**
     * телефон утром
     */
    PHONE_MORNING("phoneMorning"),
    /**
     * телефон после полудня
     */
    PHONE_AFTER_NOON("phoneAfterNoon");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): NotificationType? {
            // values() here is the enclosing enum's; the match is case-sensitive and exact, so
            // "phonemorning" or "PHONE" decode to null.
            return values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: NotificationType?): String? {
            return type?.jsonValue
        }
    }
}
