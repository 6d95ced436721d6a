package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * The kind of a suggested-products block; value is the type query parameter of the suggest call.
 */
enum class SuggestProductsBlockType(val value: String) {
    SIMILAR("similar"),
    JOINT_BUYING("joint_buying"),
    ADDITION("addition"),
    CATALOG_RECOMMENDED("catalog_recommended");

    class JsonAdapter {
        /**
         * Unknown values decode to null.
         */
        @FromJson
        fun fromJson(value: String): SuggestProductsBlockType? {
            return values().firstOrNull { it.value == value }
        }

        @ToJson
        fun toJson(type: SuggestProductsBlockType?): String? {
            return type?.value
        }
    }
}
