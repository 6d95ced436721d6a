package app.analytics.params

import app.analytics.AnalyticsParams
import app.analytics.ParamValue
import app.analytics.ParamsBuilder

/**
 * Runs [block] on a new [ParamsBuilder] and returns what it put as the event's parameters. [block] may be any
 * one-argument callback (the merged lambdas, t9.G_2.b in the recovered code); its result is ignored.
 */
fun buildParams(block: ParamsBuilder.() -> Any?): AnalyticsParams = AnalyticsParams(ParamsBuilder().apply { block() }.values.toMap())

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
