/*
 * Maps three size strings in JSON to constants and back via the nested Moshi adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class CategoryCardSizeType(val jsonValue: String) {
    SHORT("short"),
    MIDDLE("middle"),
    LONG("long");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): CategoryCardSizeType? {
            // Returns the first constant whose jsonValue equals value, else null.
            return CategoryCardSizeType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: CategoryCardSizeType?): String? {
            return type?.jsonValue
        }
    }
}
