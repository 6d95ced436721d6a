/*
 * Builds the rows of the debug panel list by implementing the lazy-list builder function type, so
 * an instance can be passed straight in as LazyColumn content. Each index of state.items becomes
 * one row. The override's subtype picks the composable that draws it, and every row gets the same
 * action callback.
 */
package ui.list

import androidx.compose.foundation.lazy.LazyListScope
import app.zalbevan.ApiSelector
import app.zalbevan.DebugInfoContent
import app.zalbevan.EdgeToEdgeContent
import app.zalbevan.FirebaseTokenContent
import app.config.ConfigOverride
import app.debug.DebugPanelAction
import app.debug.DebugPanelViewState

class ItemListContent(
    private val state: DebugPanelViewState,
    private val action: (DebugPanelAction) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With a null key, rows are identified only by their position. Every row also shares the
        // same null content type.
        scope.items(
            count = state.items.size,
            key = null,
            contentType = { null }
        ) { item ->
            when (val currentItem = state.items[item]) {
                is ConfigOverride.AppInfoOverride -> DebugInfoContent(currentItem, action)
                is ConfigOverride.TokenOverride -> FirebaseTokenContent(currentItem, action)
                is ConfigOverride.Api -> ApiSelector(currentItem, action)
                is ConfigOverride.EdgeToEdgeToggle -> EdgeToEdgeContent(currentItem, action)
            }
        }
    }
}
