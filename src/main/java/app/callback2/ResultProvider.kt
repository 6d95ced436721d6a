/*
 * Internal contract through which implementers return an AnalyticsDispatcher from getResult.
 */
package app.callback2

import app.analytics.AnalyticsDispatcher

internal interface ResultProvider {
    fun getResult(): AnalyticsDispatcher
}
