/*
 * Pairs each task result state with its API string, which the nested Moshi adapter uses to read
 * and write it in JSON.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
enum class TaskResultType(
    val apiName: String,
) {

    SUCCESS(apiName = "success"),
    ERROR(apiName = "error"),
    PROCESS(apiName = "process");

    @Suppress("unused")
    class JsonAdapter {
        /**
         * Lookup is case-sensitive, and unmatched strings give null.
         */
        @FromJson
        fun fromJson(value: String): TaskResultType? = TaskResultType.values().firstOrNull { it.apiName == value }

        @ToJson
        fun toJson(value: TaskResultType?): String? = value?.apiName
    }
}
