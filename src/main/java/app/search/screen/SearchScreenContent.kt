package app.search.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.search.CatalogIntent
import app.search.SearchState
import app.theme.LocalDimensions
import app.theme.LocalIndication
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * The found products, one row each (keyed by their variant ids); reaching the last row asks for the next page.
 * The full product tile (app/cart/handlers productItem, through ShowProductSection) is listed, so a row shows
 * the product's title and price, as the products list does.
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
    LazyColumn(state = listState) {
        itemsIndexed(content.products, key = key) { index, item ->
            val product = item.product
            Column(
                Modifier
                    .fillMaxWidth()
                    .clickable { onIntent(CatalogIntent.OnBrandSelected(product.productBaseInfo.id, product.title)) }
                    .padding(LocalDimensions.current.sizeDp16)
            ) {
                Text(product.title, style = LocalIndication.current.title)
                Text(stringResource(R.string.products_price, product.productBaseInfo.price), style = LocalIndication.current.body)
            }
        }
    }
}
