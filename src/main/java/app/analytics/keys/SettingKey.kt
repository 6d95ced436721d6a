/*
 * Setting identifiers, each carrying a camel-case string key such as periodWeek.
 */
package app.analytics.keys

enum class SettingKey(val key: String) {

    PERIOD_WEEK("periodWeek"),

    DAY_WEEK("dayWeek"),

    DAY_MONTH("dayMonth"),

    TIME_INTERVALS("timeIntervals"),

    PAYMENT_TYPE("paymentType"),

    FAQ("faq")
}
