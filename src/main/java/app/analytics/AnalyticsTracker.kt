/*
 * Receives dispatched events and global parameters; setGlobalParams only forwards to
 * updateGlobalParameters.
 */
package app.analytics

interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
    fun updateGlobalParameters(parameters: Parameters)

    // Some callers name updateGlobalParameters setGlobalParams.
    fun setGlobalParams(parameters: Parameters) = updateGlobalParameters(parameters)
}
