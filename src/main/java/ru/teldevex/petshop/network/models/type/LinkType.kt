package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * What a deeplink resolved by the server leads to.
 */
enum class LinkType(val jsonValue: String) {
    PRODUCT("product"),
    BRAND("brand");

    class JsonAdapter {
        /**
         * Unknown values decode to null.
         */
        @FromJson
        fun fromJson(value: String): LinkType? {
            return values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: LinkType?): String? {
            return type?.jsonValue
        }
    }
}
