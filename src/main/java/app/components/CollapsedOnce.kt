/*
 * Suspends while watching collapsedState and sets the scroll state's collapsed flag each time the
 * value turns true; nothing here ever sets it back to false.
 */
package app.components

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Marks [scrollState] as collapsed as soon as [collapsedState] becomes true.
 */
suspend fun collapsedOnce(
    collapsedState: State<Boolean>,
    scrollState: CollapsingItemScrollState
) {
    (
        snapshotFlow { collapsedState.value }
            .filter { it }
    ).distinctUntilChanged().collect {
        scrollState.collapsed.value = true
    }
}
