/*
 * Maps four product variant kind strings in JSON to constants and back via the nested Moshi
 * adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class ProductVariantType(val jsonValue: String) {
    COLOR("color"),
    FLAVOR("flavor"),
    SIZE("size"),
    WEIGHT("weight");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): ProductVariantType? {
            // Lowercase exact match, so "Color" yields null.
            return ProductVariantType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: ProductVariantType?): String? {
            return type?.jsonValue
        }
    }
}
