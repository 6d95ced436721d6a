/*
 * Maps twelve order rating reason strings in JSON to constants and back through the nested Moshi
 * adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class OrderRatingReasonType(val jsonValue: String) {
    /**
     * Constant order does not affect decoding, which matches by string, but it does set the order
     * that values() returns.
     */
    GOOD_DELIVERY("goodDelivery"),
    POLITE_COURIER("politeCourier"),
    GOOD_PRICE("goodPrice"),
    GREAT_SERVICE("greatService"),
    GOOD_ASSORTMENT("goodAssortment"),
    GOOD_APP_INTERFACE("goodAppInterface"),
    BAD_PRICE("badPrice"),
    POOR_ASSORTMENT("poorAssortment"),
    BAD_APP_INTERFACE("badAppInterface"),
    BAD_SERVICE("badService"),
    RUDE_COURIER("rudeCourier"),
    LATE_DELIVERY("lateDelivery");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): OrderRatingReasonType? {
            // A reason string not listed here yields null.
            return OrderRatingReasonType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: OrderRatingReasonType?): String? {
            return type?.jsonValue
        }
    }
}
