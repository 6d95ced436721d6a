/*
 * Wraps a flow collector and forwards every value except Pager.State.Loading, so downstream never
 * receives a loading state.
 */
package app.products.viewmodel

import app.core.Pager
import kotlinx.coroutines.flow.FlowCollector

internal class PagerStateFilterCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value !is Pager.State.Loading) {
            collector.emit(value = value)
        }
    }
}
