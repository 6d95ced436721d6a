/*
 * Renders the main catalog top bar as a full-size CollapsingToolbar. Its three action buttons send
 * search, favorites and cart requests to the caller's action callback, and the scroll slot's
 * header is shown as navigation content.
 */
package app.catalog.toolbar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.catalog.CatalogAction
import app.layout.CollapsingToolbar
import app.theme.LocalDimensions
import app.topbar.TopBarSlot

/**
 * Main catalog toolbar.
 *
 * Param [catalogMain] holds a state required for [CollapsingToolbar].
 *
 * Param [action] receives the actions of the toolbar buttons.
 */
@Composable
fun CatalogMainToolbar(
    catalogMain: TopBarSlot.ScrollSlot,
    action: (CatalogAction) -> Unit,
) {
    // The title is the shared search image from ToolbarSlots. The scroll slot supplies both the
    // header value and the scroll behavior, and minHeight comes from the current theme dimensions.
    CollapsingToolbar(
        modifier = Modifier.fillMaxSize(),
        actions = {
            CollapsingToolbarActions(
                withTransition = false,
                firstButton = { action(CatalogAction.OpenSearch) },
                secondButton = { action(CatalogAction.OpenFavorites) },
                thirdButton = { action(CatalogAction.OpenCart) },
            )
        },
        title = ToolbarSlots.icon,
        content = {
            TopBarNavigation(catalogMain.headerState.value)
        },
        scrollBehavior = catalogMain.scrollBehavior,
        minHeight = LocalDimensions.current.sizeDp4,
    )
}
