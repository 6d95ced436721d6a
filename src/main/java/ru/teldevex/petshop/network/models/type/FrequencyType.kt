/*
 * Maps the three frequency kind strings in JSON to constants and back through the nested Moshi
 * adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class FrequencyType(val jsonValue: String) {
    /**
     * JSON strings are camelCase, so "dayMonth" matches but "day_month" does not.
     */
    DAY_MONTH("dayMonth"),
    PERIOD_WEEK("periodWeek"),
    DAY_WEEK("dayWeek");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): FrequencyType? {
            return FrequencyType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: FrequencyType?): String? {
            return type?.jsonValue
        }
    }
}
