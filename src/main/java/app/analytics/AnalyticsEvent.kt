/*
 * Base event with a fixed name and params that dispatch may replace.
 */
package app.analytics

abstract class AnalyticsEvent(
    val name: String,
    var params: Parameters = Parameters.EMPTY,
)
