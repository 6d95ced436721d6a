package app.search.screen

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import app.adapters.productItem
import app.search.CatalogIntent
import app.search.SearchState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import productstate.ProductCallbacks

/**
 * The found products, one row each (keyed by their variant ids); reaching the last row asks for the next page.
 * The full product tile (app/cart/handlers ProductItemScreen, through ShowProductSection) is listed, so a row is the
 * favorites' product row (app.adapters.productItem): the title opens the product, the favourite switch, the base
 * cart's button or its - count +; its calls become the search's intents.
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
    LazyColumn(state = listState) {
        itemsIndexed(content.products, key = key) { index, item ->
            productItem(item, actions)
        }
    }
}
