/*
 * Wraps a downstream collector so that each emitted list is reduced to a single pattern, chosen by
 * comparing ids with the view model's current content.
 */
package app.autoorder.viewmodel

import app.autoorder2.AutoOrderPattern
import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel

// Forwards only the pattern that matches the one currently shown on screen.
class UpdatingFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val viewModel: AutoOrderViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // When nothing matches, the emission is dropped; among duplicates, the first match wins.
        val matched = (value as List<AutoOrderPattern>).firstOrNull { pattern ->
            viewModel.getCurrentContent()?.pattern?.id == pattern.id
        } ?: return
        collector.emit(matched as T)
    }
}
