/*
 * Converts between banner entity strings in JSON and enum constants with the nested Moshi adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class BannerEntityType(val jsonValue: String) {
    PRODUCT("product"),
    CATEGORY("category"),
    BRAND("brand");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): BannerEntityType? {
            return BannerEntityType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: BannerEntityType?): String? {
            // A null constant gives null, so no string is produced for an absent value.
            return type?.jsonValue
        }
    }
}
