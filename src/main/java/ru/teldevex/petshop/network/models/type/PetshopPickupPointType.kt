package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * The adapter compares whole strings, so any other value decodes to null.
 */
enum class PetshopPickupPointType(val jsonValue: String) {
    STORE("store"),
    WAREHOUSE("warehouse");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): PetshopPickupPointType? {
            return PetshopPickupPointType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: PetshopPickupPointType?): String? {
            return type?.jsonValue
        }
    }
}
