/*
 * Rebuilds the content via buildContent and applies it only while Content is shown, keeping the
 * existing questions.
 */
package app.autoorder.viewmodel

import app.events.OrderContentState
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel

internal suspend fun AutoOrderViewModel.fetchPatternDetailsCoroutine() {
    val newContentState = buildContent()

    (currentState as? OrderContentState.Content)?.let { content ->
        val newState = newContentState.copy(questions = content.questions)
        updateState { newState }
    }
}
