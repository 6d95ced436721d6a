/*
 * Renders the product search results as one lazy list: a pinned header with categories, sorting
 * title and selected-filter count, then product cards and suggestion sliders in the order the
 * state supplies them. Every click from the header, cards and sliders becomes a UiEvent passed to
 * the single action callback. A paging effect watches the same list state and sends LoadNextPage
 * each time the end of the list comes into view.
 */
package app.products.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.category.ui.CategoryScreen
import app.category.ui.ProductCard
import app.category.ui.previewProductCardState
import components.suggestions.SuggestSlider
import app.compose.common.previewSliderState
import app.compose.lambda.DividerWithDefaults
import app.suggest.SuggestSliderCallbacks
import app.theme.LocalDimensions
import app.ui.state.Category
import app.ui.state.ListItem
import app.ui.state.SearchState
import app.ui.state.UiEvent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import productstate.ProductCallbacks

private val previewCategories = listOf(
    Category(1, "Сухой корм", "", null),
    Category(2, "Консервы", "", null),
)

/**
 * Sample items: variant ids are offset by 1 and 2 so the three product copies differ, and the last
 * card's false flag shows a card without a divider.
 */
private val previewItems = listOf(
    ListItem.ProductItem(previewProductCardState, true),
    ListItem.ProductItem(
        previewProductCardState.copy(
            product = previewProductCardState.product.copy(
                variants = previewProductCardState.product.variants?.map { it.copy(id = it.id + 1) },
            ),
        ),
        true,
    ),
    ListItem.SuggestItem(previewSliderState),
    ListItem.ProductItem(
        previewProductCardState.copy(
            product = previewProductCardState.product.copy(
                variants = previewProductCardState.product.variants?.map { it.copy(id = it.id + 2) },
            ),
        ),
        false,
    ),
)

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ProductsScreenContent(
    scrollBehavior: TopAppBarScrollBehavior,
    state: SearchState.Content,
    action: (UiEvent) -> Unit,
) {
    // The LazyColumn and the paging effect must share this instance, or the effect would watch a
    // list that is never scrolled.
    val listState = rememberLazyListState()

    // Предварительно создаем callback'и для продукта
    val productCallbacks = remember {
        // Each lambda only wraps its arguments in a UiEvent; note that onDeleteCardClick maps to
        // OnProductRemoved and onFilterClick to OnFilterTypeChange.
        ProductCallbacks(
            onProductClick = { id -> action(UiEvent.ProductClick(id)) },
            onToggleFavorite = { id -> action(UiEvent.ToggleFavorite(id)) },
            onDeleteCardClick = { id -> action(UiEvent.OnProductRemoved(id)) },
            onDeleteFavorite = { id -> action(UiEvent.DeleteFavorite(id)) },
            onChangeSortType = { c, v -> action(UiEvent.ChangeSortType(c, v)) },
            onBonusClick = { action(UiEvent.BonusClick) },
            onFilterClick = { c, v -> action(UiEvent.OnFilterTypeChange(c, v)) },
        )
    }

    // Предварительно создаем callback'и для слайдов
    val suggestCallbacks = remember {
        // onAdd8Click forwards to the general AddClick event rather than a suggest-specific one.
        SuggestSliderCallbacks(
            onSuggestProductClick = { id ->
                action(UiEvent.SuggestProductClick(id))
            },
            onSuggestAddClick = { add, id ->
                action(UiEvent.SuggestAddClick(add, id))
            },
            onSuggestTitleClick = { action(UiEvent.SuggestTitleClick) },
            onSuggestToggleFavorite = { id ->
                action(UiEvent.SuggestToggleFavorite(id))
            },
            onAdd8Click = { product, add ->
                action(UiEvent.AddClick(product, add))
            },
        )
    }

    // Подгружаем следующую страницу, когда становится виден последний элемент списка
    LaunchedEffect(null) {
        // With 20 items, the last visible index reaching 19 maps to true; distinctUntilChanged
        // then emits only on the false-to-true change, so further layout passes at the bottom send
        // nothing more. After a page grows the list to 40, index 19 maps to false, and reaching 39
        // sends LoadNextPage again. An empty layout is filtered out and never counts as the end.
        // The total count includes the sticky header.
        snapshotFlow { listState.layoutInfo }
            .filter { it.totalItemsCount > 0 && it.visibleItemsInfo.isNotEmpty() }
            .map { it.visibleItemsInfo.last().index == it.totalItemsCount - 1 }
            .distinctUntilChanged()
            .filter { it }
            .collect { action(UiEvent.LoadNextPage) }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
    ) {
        val items = state.products.items

        // The header stays pinned at the top while the items below it scroll.
        stickyHeader(key = StateNames.BottomPanel) {
            val categories = state.categories
            // With no selected sorting, the title falls back to an empty string.
            val sortingTitle = state.sorting?.selectedSorting?.title ?: ""
            // This stays null when the state has no filters.
            val filtersCount = state.filters?.selectedFiltersCount
            CategoryScreen(
                scrollBehavior = scrollBehavior,
                categories = categories,
                sortingTitle = sortingTitle,
                selectedFiltersCount = filtersCount,
                onEvent = action,
            )
        }

        // Keys keep each item's composition state when pages are appended; they must be unique,
        // since the lazy list rejects duplicate keys.
        items(
            items = items,
            key = { it.key },
        ) { item ->
            when (item) {
                is ListItem.ProductItem -> {
                    ProductCard(
                        productState = item.productState,
                        callbacks = productCallbacks,
                    ) {
                        // The divider is passed as the card's trailing content and is drawn only
                        // when the item asks for it, inset horizontally by the theme's sizeDp16.
                        if (item.decorationVisible) {
                            DividerWithDefaults(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = LocalDimensions.current.sizeDp16),
                            )
                        }
                    }
                }

                is ListItem.SuggestItem -> {
                    // All sliders share the one remembered callbacks object.
                    SuggestSlider(
                        sliderState = item.sliderState,
                        callbacks = suggestCallbacks,
                    )
                }
            }
        }
    }
}
