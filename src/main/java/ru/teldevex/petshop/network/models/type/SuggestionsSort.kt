/*
 * Pairs each suggestions sort with its API string. The nested Moshi adapter reads and writes JSON
 * through that string.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
enum class SuggestionsSort(
    val apiName: String,
) {

    PROFILE_BANNERS(apiName = "profileBanners"),
    ORDERS_UPCOMING(apiName = "ordersUpcoming");

    @Suppress("unused")
    class JsonAdapter {
        /**
         * An unmatched string decodes to null.
         */
        @FromJson
        fun fromJson(value: String): SuggestionsSort? = SuggestionsSort.values().firstOrNull { it.apiName == value }

        @ToJson
        fun toJson(value: SuggestionsSort?): String? = value?.apiName
    }
}
