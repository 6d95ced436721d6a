package app.analytics.params

import app.analytics.AnalyticsParams
import app.analytics.ParamValue
import app.analytics.ParamsBuilder

/**
 * Runs [block] on a new [ParamsBuilder] and returns what it put as the event's parameters.
 */
fun buildParams(block: ParamsBuilder.() -> Unit): AnalyticsParams = AnalyticsParams(build(block))

/**
 * Runs [block] on a new [ParamsBuilder] and returns a copy of the values it put.
 */
fun build(block: ParamsBuilder.() -> Unit): Map<String, ParamValue<*>> = ParamsBuilder().apply(block).params.toMap()

/**
 * Puts [value] under [key] only when there is one: a missing value leaves the key out.
 */
fun putOptional(builder: ParamsBuilder, key: String, value: String?) {
    if (value != null) {
        builder.putString(key, value)
    }
}
