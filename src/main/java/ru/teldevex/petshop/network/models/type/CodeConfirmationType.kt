package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * How the confirmation code was sent to the user.
 */
enum class CodeConfirmationType(val jsonValue: String) {
    SMS("sms"),
    EMAIL("email");

    class JsonAdapter {
        /**
         * Unknown values decode to null.
         */
        @FromJson
        fun fromJson(value: String): CodeConfirmationType? {
            return values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: CodeConfirmationType?): String? {
            return type?.jsonValue
        }
    }
}
