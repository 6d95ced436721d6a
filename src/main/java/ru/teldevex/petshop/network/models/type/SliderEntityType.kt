/*
 * Maps the "banner" and "order" JSON strings to constants and back through the nested Moshi
 * adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Тип элемента, на который перейдем по клику на слайдер.
 */
enum class SliderEntityType(val jsonValue: String) {
    BANNER("banner"),
    ORDER("order");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): SliderEntityType? {
            // values() belongs to the enclosing enum; unknown strings give null.
            return values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: SliderEntityType?): String? {
            return type?.jsonValue
        }
    }
}
