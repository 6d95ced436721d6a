/*
 * Renders the search-slot catalog top bar, a full-size CollapsingToolbar with zero expanded height
 * whose three actions send search, favorites and cart requests to the caller. The slot's plain
 * title and navigation state together choose the title, headline and back icon. With a
 * previous-screen title, that title heads the bar and the plain title moves to the headline.
 * Without it, the plain title shows alone in headline style.
 */
package app.catalog.toolbar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.catalog.CatalogAction
import app.layout.CollapsingToolbar
import app.theme.LocalColorScheme
import app.theme.LocalTypography
import app.theme.medium
import app.theme.semiBold
import app.theme.withThemeColor
import app.topbar.TopBarSlot

/**
 * Static catalog toolbar.
 *
 * Param [static] holds a state required for [CollapsingToolbar].
 *
 * Param [action] receives the actions of the toolbar buttons.
 */
@Composable
fun StaticCatalogToolbar(
    static: TopBarSlot.SearchSlot,
    action: (CatalogAction) -> Unit,
) {
    val title = static.titleState.value
    val navigationIcon by static.navigationState
    // Null when there is no navigation state or it carries no previous title; this one value
    // decides the icon, title and headline branches below.
    val isTitle: String? = navigationIcon?.previousScreenTitle

    CollapsingToolbar(
        modifier = Modifier.fillMaxSize(),
        navigationIcon = if (isTitle != null) {
            {
                // The tint falls back to the theme's primary background color when the navigation
                // state has no icon.
                ToolbarIcon(
                    iconTint = navigationIcon?.icon
                        ?: LocalColorScheme.current.background.primary,
                )
            }
        } else null,
        actions = {
            CollapsingToolbarActions(
                withTransition = false,
                firstButton = { action(CatalogAction.OpenSearch) },
                secondButton = { action(CatalogAction.OpenFavorites) },
                thirdButton = { action(CatalogAction.OpenCart) },
            )
        },
        // The navigation title wins over the plain title
        title = isTitle?.let { navigationTitle ->
            {
                Text(
                    text = navigationTitle,
                    modifier = Modifier.semantics { heading() },
                    style = LocalTypography.current.title.withThemeColor().medium(),
                )
            }
        } ?: title?.let {
            {
                val typography = LocalTypography.current
                Text(
                    text = title,
                    style = if (isTitle != null) {
                        typography.title.withThemeColor().medium()
                    } else {
                        typography.headline
                    },
                )
            }
        },
        headline = if (!title.isNullOrEmpty() && !isTitle.isNullOrEmpty()) {
            {
                // Shown only when both the plain title and the previous title are non-empty; an
                // empty string on either side drops the headline.
                Text(
                    text = title,
                    style = LocalTypography.current.headline.semiBold(),
                )
            }
        } else null,
        onNavigationClick = { static.navigationState.value?.onBackClick?.invoke() },
        expandedHeight = 0.dp,
    )
}
