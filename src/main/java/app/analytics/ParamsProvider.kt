/*
 * Supplies parameters to add to the events for which matches returns true.
 */
package app.analytics

interface ParamsProvider {
    fun getParameters(): Parameters
    fun matches(event: AnalyticsEvent): Boolean
}
