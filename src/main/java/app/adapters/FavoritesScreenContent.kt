/*
 * Renders the favorites list as a lazy column and turns each item's product callbacks into
 * FavoriteEvent dispatches. It also watches the list's layout and dispatches OnLoadNextPage when
 * the last item becomes visible. Each later page only shows up once it arrives as a longer
 * state.favorites list in a recomposition.
 */
package app.adapters

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.theme.LocalDimensions
import favorites2.FavoriteEvent
import favorites2.FavoritesState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import productstate.ProductCallbacks
import app.product5.ProductDiscount

/**
 * Two sample entries built from previewFavoriteProductItem; the second is a copy that changes only
 * the product's discount and current variant id.
 */
private val previewFavorites = listOf(
    previewFavoriteProductItem,
    previewFavoriteProductItem.copy(productItemState = previewFavoriteProductItem.productItemState.copy(
        product = previewFavoriteProductItem.productItemState.product.copy(discount = ProductDiscount(2, null), currentVariantId = 2)
    ))
)

@Composable
fun FavoritesScreenContent(state: FavoritesState.FavoritesContent, dispatch: (FavoriteEvent) -> Unit) {
    // Callbacks are mapped one to one: text to product click, selection to variant click, toggle
    // to favorite icon, first, second and third actions to the cart, add and remove events,
    // quantity to cart count edit. The remember has no keys, so the lambdas keep the dispatch from
    // the first composition even if a new one is passed later.
    val actions = remember { ProductCallbacks(onTextChanged = { id, brand -> dispatch(FavoriteEvent.OnProductClick(id, brand)) }, onSelectionChanged = { dispatch(FavoriteEvent.OnFavoriteVariantClick(it)) }, onToggleChanged = { id, has -> dispatch(FavoriteEvent.OnFavoriteIconClick(id, has)) }, onFirstAction = { id, type -> dispatch(FavoriteEvent.OnFavoriteProductCartClick(id, type)) }, onSecondAction = { id, type -> dispatch(FavoriteEvent.OnFavoriteAddToCartClick(id, type)) }, onThirdAction = { id, type -> dispatch(FavoriteEvent.OnFavoriteRemoveFromCartClick(id, type)) }, onQuantityAction = { id, count, type -> dispatch(FavoriteEvent.OnFavoriteEditCartCount(id, count, type)) }) }
    val listState = rememberLazyListState()
    // The constant key starts this collector once and never restarts it on state changes.
    // distinctUntilChanged followed by filter fires only when the check flips to true. With 20
    // items, the last visible index reaching 19 dispatches once. Appending a page to make 40 items
    // gives false, which re-arms the check. An empty list never dispatches.
    LaunchedEffect(null) {
        // Request the next page once the last item becomes visible
        snapshotFlow { listState.layoutInfo }
            .filter { it.totalItemsCount > 0 && it.visibleItemsInfo.isNotEmpty() }
            .map { it.visibleItemsInfo.last().index == (it.totalItemsCount - 1) }
            .distinctUntilChanged()
            .filter { it }
            .collect { dispatch(FavoriteEvent.OnLoadNextPage) }
    }
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        // Keys are positions, not item identities, so inserting or removing an entry shifts which
        // item each key refers to.
        itemsIndexed(state.favorites, key = { index, _ -> index }) { index, item ->
            renderFavoriteProductItem(favoriteProductItem = item, actions = actions) {
                // Every item except the first gets a divider, so n items yield n-1 dividers.
                if (index > 0) Divider(modifier = Modifier.padding(start = LocalDimensions.current.sizeDp16).fillMaxWidth())
            }
        }
    }
}
