/*
 * Fills the API dropdown with one item per entry in apiEnvironmentVariants, labelled through
 * ItemLabel; choosing one reports EnvironmentChanged with that entry and closes the menu by
 * setting the shared expanded state to false.
 */
package app.zalbevan

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.config.ConfigOverride
import app.debug.DebugPanelAction

@Composable
internal fun ColumnScope.ApiItemsMenu(
    api: ConfigOverride.Api,
    onAction: (DebugPanelAction) -> Unit,
    expanded: MutableState<Boolean>,
) {
    // An empty list leaves the menu without items.
    api.apiEnvironmentVariants.forEach { variant ->
        DropdownMenuItem(
            text = {
                ItemLabel(variant)
            },
            onClick = {
                onAction(
                    DebugPanelAction.EnvironmentChanged(
                        apiEnvironment = variant
                    )
                )
                expanded.value = false
            }
        )
    }
}
