/*
 * Declares a component contract whose three accessors hand out two event filters and an analytics
 * dispatcher.
 */
package app.di.component

import app.analytics.AnalyticsDispatcher
import app.analytics2.AcceptAllFilter
import app.analytics2.EventTypeFilter

interface AppComponent {
    fun authComponent(): EventTypeFilter

    fun storageComponent(): AcceptAllFilter

    fun uiComponent(): AnalyticsDispatcher
}
