/*
 * Pairs the store and warehouse terminal types with their API strings, which the nested Moshi
 * adapter uses for JSON.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
enum class TerminalType(
    val apiName: String,
) {

    STORE(apiName = "store"),
    WAREHOUSE(apiName = "warehouse");

    @Suppress("unused")
    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): TerminalType? = TerminalType.values().firstOrNull { it.apiName == value }

        /**
         * A null value writes a null string.
         */
        @ToJson
        fun toJson(value: TerminalType?): String? = value?.apiName
    }
}
