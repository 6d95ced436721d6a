/*
 * Translates cart product state strings from JSON into enum constants and back through the nested
 * Moshi adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class CartProductType(val jsonValue: String) {
    READY("ready"),
    /**
     * The JSON form is camelCase "notAvailable", unlike the constant name.
     */
    NOT_AVAILABLE("notAvailable");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): CartProductType? {
            return CartProductType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: CartProductType?): String? {
            return type?.jsonValue
        }
    }
}
