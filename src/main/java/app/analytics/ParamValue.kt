/*
 * Typed parameter values limited to four kinds. Booleans and nulls have no case of their own and
 * are stored as strings by ParamsBuilder.
 */
package app.analytics

sealed class ParamValue<T>(open val value: T) {
    data class StringValue(override val value: String) : ParamValue<String>(value)
    data class IntValue(override val value: Int) : ParamValue<Int>(value)
    data class LongValue(override val value: Long) : ParamValue<Long>(value)
    data class DoubleValue(override val value: Double) : ParamValue<Double>(value)
}
