/*
 * Renders the catalog top bar for screens with a back target, as a full-size CollapsingToolbar.
 * Its title is the previous screen's title, its back icon calls the navigation state's back
 * handler, and its actions send search, favorites and cart requests to the caller. An optional
 * header becomes the headline, and the subtitle fills the content area.
 */
package app.catalog.toolbar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.catalog.CatalogAction
import app.layout.CollapsingToolbar
import app.theme.LocalTypography
import app.theme.medium
import app.theme.withThemeColor
import app.topbar.TopBarSlot

/**
 * Collapsing catalog toolbar.
 *
 * Param [collapsing] holds a state required for [CollapsingToolbar].
 * Param [action] receives the actions of the toolbar buttons.
 */
@Composable
fun CollapsingCatalogToolbar(
    collapsing: TopBarSlot.TitleSlot,
    action: (CatalogAction) -> Unit,
) {
    // Delegated with by, so each read of navigation gets the state's current value, and a change
    // recomposes this toolbar.
    val navigation by collapsing.navigationState

    // Scroll behavior and expanded height both come from the title slot, so how far the bar
    // expands and how it collapses follow the slot's settings.
    CollapsingToolbar(
        modifier = Modifier.fillMaxSize(),
        navigationIcon = SecondaryToolbarSlots.icon,
        actions = {
            CollapsingToolbarActions(
                withTransition = false,
                firstButton = { action(CatalogAction.OpenSearch) },
                secondButton = { action(CatalogAction.OpenFavorites) },
                thirdButton = { action(CatalogAction.OpenCart) },
            )
        },
        title = {
            Text(
                text = navigation.previousScreenTitle,
                modifier = Modifier.semantics { heading() },
                style = LocalTypography.current.title.withThemeColor().medium(),
            )
        },
        headline = collapsing.headerState.value?.let { header ->
            {
                // This lambda exists only when the header value is non-null; a null header passes
                // a null headline rather than an empty one.
                TopBarNavigation(header)
            }
        },
        content = {
            ToolbarSubtitle(collapsing.subtitleState.value)
        },
        onNavigationClick = navigation.onBackClick,
        scrollBehavior = collapsing.scrollBehavior,
        expandedHeight = collapsing.expandedHeight,
    )
}
