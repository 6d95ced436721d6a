/*
 * Maps the "base", "express" and "autoOrder" JSON strings to constants and back through the nested
 * Moshi adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class OrderType(val jsonValue: String) {
    BASE("base"),
    EXPRESS("express"),
    AUTO_ORDER("autoOrder");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): OrderType? {
            // Unqualified values() refers to the enclosing enum; no match gives null.
            return values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: OrderType?): String? {
            return type?.jsonValue
        }
    }
}
