package app.search.screen

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.runtime.snapshotFlow
import app.cart.handlers.productItem
import app.search.CatalogIntent
import app.search.SearchState
import collapsing.filters.CollapsingFiltersScrollBehavior
import collapsing.filters.CollapsingFilters
import collapsing.filters.FiltersState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import productstate.ProductCallbacks
import ru.teldevex.petshop.R

/**
 * The found products, one row each (keyed by their variant ids); reaching the last row asks for the next page.
 * A row is the product row (app/cart/handlers ProductItemScreen, as in the favorites): its tap opens the product, the
 * heart, the variant cards, the base cart's button or its - count +; its calls become the search's intents. Above them the filters button (with the count of
 * chosen filters) and the sorting button (the current sorting's name); the bar hides as the list scrolls up.
 */
@Composable
fun SearchScreenContent(
    content: SearchState.Content,
    onIntent: (CatalogIntent) -> Unit,
) {
    val listState = rememberLazyListState()
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.let { it.visibleItemsInfo.lastOrNull()?.index == it.totalItemsCount - 1 } }
            .distinctUntilChanged().filter { it }.collect { onIntent(CatalogIntent.LoadNextPage) }
    }
    val key = ProductLabelFormatter()
    val actions = remember(onIntent) {
        ProductCallbacks(
            onTextChanged = { id, name -> onIntent(CatalogIntent.OnBrandSelected(id, name)) },
            onSelectionChanged = { id -> onIntent(CatalogIntent.OnRemoveItem(id)) },
            onToggleChanged = { id, isFavorite -> onIntent(CatalogIntent.OnFavoriteToggled(id, isFavorite)) },
            onFirstAction = { id, type -> onIntent(CatalogIntent.OnTypeSelected(id, type)) },
            onSecondAction = { id, type -> onIntent(CatalogIntent.OnTypeLongClicked(id, type)) },
            onThirdAction = TypeSelectHandler(onIntent),
            onQuantityAction = TypeAmountHandler(onIntent),
        )
    }
    val filtersState = rememberSaveable(saver = FiltersState.stateSaver) { FiltersState(0f, 0f, 0f) }
    val decay = rememberSplineBasedDecay<Float>()
    val scrollBehavior = remember(filtersState, decay) {
        CollapsingFiltersScrollBehavior(filtersState, decay, spring(stiffness = Spring.StiffnessMediumLow))
    }
    Column {
        // The products list's sorting and filters row (productsui/ProductsScreen); the search's FiltersSortingHeader
        // draws app.compose.lambda.SortingHeader (listed).
        CollapsingFilters(scrollBehavior) {
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(content.sorting?.selectedSorting?.title.orEmpty(), style = AppTheme.typography.body,
                    modifier = Modifier.weight(1f).clickable { onIntent(CatalogIntent.OnSortingButtonClick) })
                Text(stringResource(R.string.products_filters_button) + (content.filters?.selectedFiltersCount?.let { " ($it)" } ?: ""),
                    style = AppTheme.typography.body, modifier = Modifier.clickable { onIntent(CatalogIntent.OnFilterButtonClick) })
            }
        }
        LazyColumn(state = listState, modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)) {
            itemsIndexed(content.products, key = key) { index, item ->
                productItem(item, actions)
            }
        }
    }
}
