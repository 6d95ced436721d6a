/*
 * Collects keyed parameter values in one mutable map and converts each raw value through
 * toParamValue. Putting the same key again replaces the earlier value.
 */
package app.analytics

class ParamsBuilder {
    val values = mutableMapOf<String, ParamValue<*>>()

    // Callers name the map both values and params.
    val params get() = values

    /**
     * Value comes before key here, unlike putBoolean, putString and put(key, value).
     */
    fun putInt(value: Int?, key: String) {
        values[key] = value.toParamValue()
    }

    fun putBoolean(key: String, value: Boolean?) {
        values[key] = value.toParamValue()
    }

    fun putString(key: String, value: String?) {
        values[key] = value.toParamValue()
    }

    fun put(key: String, value: Any?) {
        values[key] = value.toParamValue()
    }

    // Callers also put an Int value first, as putInt takes it.
    fun put(value: Int?, key: String) = putInt(value, key)

    fun putNumber(value: Int?, key: String) = putInt(value, key)

    // Callers also end with build(): the event's parameters.
    fun build(): AnalyticsParams = AnalyticsParams(values.toMap())

    companion object {
        // Null and any type not listed, such as a Float, become the string "null", and Booleans
        // become "true" or "false" strings, so put("k", 1.5f) stores StringValue("null").
        fun Any?.toParamValue(): ParamValue<*> {
            return when {
                this == null -> ParamValue.StringValue("null")
                this is String -> ParamValue.StringValue(this)
                this is Int -> ParamValue.IntValue(this)
                this is Long -> ParamValue.LongValue(this)
                this is Double -> ParamValue.DoubleValue(this)
                this is Boolean -> ParamValue.StringValue(this.toString())
                else -> ParamValue.StringValue("null")
            }
        }

        // Both functions take one Any? on the JVM, so this name keeps their signatures from
        // clashing.
        @JvmName("paramValueOf")
        fun toParamValue(value: Any?): ParamValue<*> = value.toParamValue()
    }
}
