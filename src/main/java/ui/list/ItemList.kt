/*
 * Renders the debug panel's override items as a full-screen lazy list with the theme's screen
 * padding on the left and right. The rows are built by an ItemListContent instance that is
 * remembered, so a new builder is made only when the state or the action callback changes.
 */
package ui.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.zalbevan.DEFAULT_API
import app.zalbevan.sampleDeviceInfo
import app.zalbevan.sampleEdgeToEdge
import app.zalbevan.sampleFirebaseToken
import app.debug.DebugPanelAction
import app.debug.DebugPanelViewState
import app.theme.LocalDimensions

object ItemList {
    const val DEFAULT_INDEX = 0

    init {
        // The sample list is built but not kept.
        listOf(
            sampleDeviceInfo,
            sampleFirebaseToken,
            DEFAULT_API,
            sampleEdgeToEdge
        )
    }

    @Composable
    fun content(
        state: DebugPanelViewState,
        action: (DebugPanelAction) -> Unit
    ) {
        // The list state is remembered across recompositions, so the scroll position stays when
        // the state changes.
        val listState = rememberLazyListState()
        val dimensions = LocalDimensions.current
        // The content builder is keyed on both state and action. A new state object gives a new
        // ItemListContent, so the list always draws the current items.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(horizontal = dimensions.screenPadding),
            content = remember(state, action) { ItemListContent(state, action) }
        )
    }
}
