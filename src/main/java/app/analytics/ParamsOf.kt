package app.analytics

/**
 * Parameters from key-value pairs, each value converted as ParamsBuilder converts it (null becomes "null").
 */
fun paramsOf(vararg params: Pair<String, Any?>): AnalyticsParams =
    AnalyticsParams(params.associate { (key, value) -> key to ParamsBuilder.toParamValue(value) })
