/*
 * Renders a recommendation block: a full-width column whose background comes from the state's
 * color string, holding a title and a horizontally scrolling row of product cards. Each card's
 * click, add, favorite and remove events go to the callbacks with that item's id, and changes in
 * whether the row is scrolling are reported through onScrolled.
 */
package components.suggestions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.catalog.screen.CatalogScreen
import app.suggest.CartButtonState.CartButtonIdle
import app.suggest.SuggestProductState
import app.suggest.SuggestSliderCallbacks
import app.suggest.SuggestSliderItemState
import app.suggest.SuggestSliderState
import app.theme.LocalColors
import app.theme.LocalDimens
import app.theme.LocalTypography
import app.util.parseColorOrNull
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Sample state with a title, a background color string and five items that share one product and
 * differ only by id.
 */
private val previewState = run {
    val product = SuggestProductState(
        "",
        "-15%",
        "1 000 ₽",
        "Зоо",
        "поросенок",
        "85 г",
        CartButtonIdle,
    )
    // The copies with ids 2 to 5 keep the row keys distinct, because keys in a lazy row must be
    // unique.
    val item = SuggestSliderItemState(1, 1, product)
    SuggestSliderState(
        "Рекомендуем",
        "#FFF2F2F2",
        listOf(item, item.copy(id = 2), item.copy(id = 3), item.copy(id = 4), item.copy(id = 5)),
    )
}

@Composable
fun SuggestSlider(
    state: SuggestSliderState,
    actions: SuggestSliderCallbacks,
    modifier: Modifier = Modifier,
) {
    val defaultBackground = LocalColors.current.background
    // Falls back to the theme background when the state's color can't be parsed
    val backgroundColor = remember(state.backgroundColor) {
        // The block runs again only when the color string changes. A null parse result selects the
        // defaultBackground read above.
        parseColorOrNull(state.backgroundColor)?.let { Color(it) } ?: defaultBackground
    }
    val lazyListState = rememberLazyListState()
    // Notifies the actions whenever the row's scroll state changes
    LaunchedEffect(null) {
        // Yields true when a scroll starts and false when it stops, and distinctUntilChanged drops
        // repeats. The first value collected also triggers onScrolled once when the effect starts.
        // The null key launches the effect once, and recomposition does not restart it.
        snapshotFlow { lazyListState.isScrollInProgress }
            .distinctUntilChanged()
            .collect { actions.onScrolled() }
    }
    // The background comes before the vertical padding, so the color also fills the padded area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape)
            .padding(vertical = LocalDimens.current.sectionPadding)
    ) {
        Text(
            text = state.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalDimens.current.sectionPadding),
            style = LocalTypography.current.title,
        )
        Spacer(Modifier.height(LocalDimens.current.titleSpacing))
        // With contentPadding, the first and last cards are inset while the other cards can still
        // scroll through the padded edges.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = LocalDimens.current.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.itemSpacing),
        ) {
            // Items are keyed by id, so scroll position and item state follow a product if the
            // list reorders. A duplicate id would throw. Each card has the fixed suggestCardWidth.
            items(state.items, key = { it.id }) { item ->
                CatalogScreen(
                    state = item.product,
                    onProductClick = {
                        actions.onProductClick(item.id)
                    },
                    onAddToCart = {
                        actions.onAddToCart(item.id)
                    },
                    onToggleFavorite = {
                        actions.onFavoriteClick(item.id)
                    },
                    onRemoveFromCart = {
                        actions.onRemoveFromCart(item.id)
                    },
                    modifier = Modifier.width(LocalDimens.current.suggestCardWidth)
                )
            }
        }
    }
}
