/*
 * Wraps a flow collector and passes on only values that are FilterState.UpdateFilters, silently
 * dropping every other value.
 */
package app.products.viewmodel

import app.filters.FilterState
import kotlinx.coroutines.flow.FlowCollector

internal class InstanceFilterCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is FilterState.UpdateFilters) {
            collector.emit(value = value)
        }
    }
}
