package app.components

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter

/**
 * Marks [scrollState] as collapsed as soon as [collapsedState] becomes true.
 */
suspend fun collapsedOnce(
    collapsedState: State<Boolean>,
    scrollState: CollapsingItemScrollState
) {
    Ja.k_2.j(
        snapshotFlow { collapsedState.value }
            .filter { it }
    ).collect {
        // Only true values reach this point, so the flag is never reset here.
        scrollState.collapsed.value = true
    }
}
