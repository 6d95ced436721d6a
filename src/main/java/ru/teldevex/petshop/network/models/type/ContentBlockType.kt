/*
 * Lists ten snake_case content-block keys from JSON and converts them to constants and back
 * through the nested Moshi adapter.
 */
package ru.teldevex.petshop.network.models.type

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Every jsonValue here is snake_case, unlike the camelCase strings in several other enums, so a
 * new entry must copy the JSON string exactly.
 */
enum class ContentBlockType(val jsonValue: String) {
    AUTO_ORDER_INSTRUCTIONS("auto_order_instructions"),
    BONUSES_GAINING("bonuses_gaining"),
    SAVED_ON_SHOPPING("saved_on_shopping"),
    BS_ECONOMICAL_HOUSEWIFE("bs_economical_housewife"),
    PAYMENT_INFO("payment_info"),
    DELIVERY("delivery"),
    PRIVACY_POLICY("privacy_policy"),
    USER_AGREEMENT("user_agreement"),
    RECOMMENDATION_RULES("recommendation_rules"),
    AUTO_ORDER_FAQ("auto_order_faq");

    class JsonAdapter {
        @FromJson
        fun fromJson(value: String): ContentBlockType? {
            return ContentBlockType.values().firstOrNull { it.jsonValue == value }
        }

        @ToJson
        fun toJson(type: ContentBlockType?): String? {
            return type?.jsonValue
        }
    }
}
