package app.analytics

/** The params a builder block puts (written from the order's products sheet's calls: `AnalyticsParams(analyticsParams { ... })`). */
fun analyticsParams(block: ParamsBuilder.() -> Unit): Map<String, ParamValue<*>> = ParamsBuilder().apply(block).values.toMap()

/** The cart's type (its code: base, express). */
fun ParamsBuilder.cartType(code: String) = putString("cartType", code)
