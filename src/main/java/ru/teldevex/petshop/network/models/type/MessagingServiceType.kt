package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * The push service whose token the device sends to the server.
 */
enum class MessagingServiceType(val jsonValue: String) {
    FCM("fcm");

    class JsonAdapter {
        /**
         * Unknown values decode to null.
         */
        @FromJson
        fun fromJson(value: String): MessagingServiceType? {
            return values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: MessagingServiceType?): String? {
            return type?.jsonValue
        }
    }
}
