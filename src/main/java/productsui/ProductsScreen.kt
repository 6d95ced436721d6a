package productsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.host.FragmentHostLocal
import app.cart3.DeliveryType2
import app.core.Pager
import app.di.providers3.DialogLauncher
import app.product5.Product
import app.products.screen.placeholderScreen
import app.product.ProductsFiltersBottomSheet
import app.ui.util.putParcelableArgument
import app.theme.AppTheme
import app.ui.state.Effect
import app.ui.state.ListItem
import app.ui.state.SearchState
import app.ui.state.UiEvent
import app.suggest.CartButtonState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import ru.teldevex.petshop.R
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler

/** The recommendation slider that the products list shows while its own list is empty. */
data class SuggestProductsSlider(val title: String?, val background: String?, val products: List<Product>)

/** A product of the pager's loaded items (an unknown id throws NoSuchElementException). */
fun Pager<Product>.findProduct(productId: Int): Product = getItems().first { it.id == productId }

fun Pager<Product>.indexOfProduct(productId: Int): Int = getItems().indexOfFirst { it.id == productId }

val Product.id: Int get() = productBaseInfo.id
val Product.details: Product get() = this
val Product.cartCount: Int get() = productBaseInfo.countInCart
val Product.name: String get() = title

/** The products list's one-shot effects: the pick-one sheet (sorting) and the filters sheet. */
@Composable
fun SideEffectFlow<Effect>.handleSideEffects() {
    val host = FragmentHostLocal.current
    SideEffectHandler(this) { effect ->
        when (effect) {
            is Effect.MessageEffect -> DialogLauncher.show(effect.message, host.childFragmentManager)
            is Effect.NavigationEffect -> ProductsFiltersBottomSheet().apply { putParcelableArgument("INIT_ARGS", effect.navigation) }.show(host.fragmentManager, null)
        }
    }
}

/** The products list: title, sorting and filters buttons, the brands' chips, the products (favourite, add to cart, +/- count), paged as they scroll in; the recommendations' slider while it is empty. */
@Composable
fun productsContent(state: SearchState, dispatcher: (UiEvent) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Text(state.title, style = AppTheme.typography.title, modifier = Modifier.padding(16.dp))
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text(state.sorting?.selectedSorting?.title.orEmpty(), style = AppTheme.typography.body,
                modifier = Modifier.weight(1f).clickable { dispatcher(UiEvent.OnSortingButtonClick) })
            Text(stringResource(R.string.products_filters_button) + (state.filters?.selectedFiltersCount?.let { " ($it)" } ?: ""),
                style = AppTheme.typography.body, modifier = Modifier.clickable { dispatcher(UiEvent.OnFilterButtonClick) })
        }
        when (state) {
            is SearchState.Loading -> placeholderScreen()
            is SearchState.Error -> Text(stringResource(R.string.error_state_button), style = AppTheme.typography.body,
                modifier = Modifier.padding(16.dp).clickable { dispatcher(UiEvent.OnRefreshClick) })
            is SearchState.Empty -> Text(stringResource(R.string.products_empty), style = AppTheme.typography.body, modifier = Modifier.padding(16.dp))
            is SearchState.Content -> {
                val listState = rememberLazyListState()
                LaunchedEffect(listState) {
                    snapshotFlow { listState.layoutInfo.let { it.visibleItemsInfo.lastOrNull()?.index == it.totalItemsCount - 1 } }
                        .distinctUntilChanged().filter { it }.collect { dispatcher(UiEvent.LoadNextPage) }
                }
                LazyColumn(state = listState) {
                    items(state.categories) { category ->
                        Text(category.name, style = AppTheme.typography.body,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).clickable { dispatcher(UiEvent.SelectBrand(category.id, category.name)) })
                    }
                    items(state.products.filterIsInstance<ListItem.Product>()) { item ->
                        val product = item.productItemState.product
                        val base = product.productBaseInfo
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f).clickable { dispatcher(UiEvent.OnProductClick(product.id, product.title)) }.padding(16.dp)) {
                                Text(product.title, style = AppTheme.typography.subtitle)
                                Text(stringResource(R.string.products_price, base.price), style = AppTheme.typography.body)
                            }
                            // The favourite switch sends the state asked for.
                            TextButton(onClick = { dispatcher(UiEvent.OnFavoriteClick(product.id, !base.hasFavorites)) }) {
                                Text(stringResource(if (base.hasFavorites) R.string.favorites_remove else R.string.favorites_add))
                            }
                            if (base.countInCart > 0) {
                                TextButton(onClick = { dispatcher(UiEvent.OnMinusClick(product.id, DeliveryType2.BASE)) }) { Text("−") }
                                Text(base.countInCart.toString(), style = AppTheme.typography.body)
                                TextButton(onClick = { dispatcher(UiEvent.OnPlusClick(product.id, DeliveryType2.BASE)) }) { Text("+") }
                            } else if (base.isAvailable) TextButton(onClick = { dispatcher(UiEvent.OnAddToCartClick(product.id, DeliveryType2.BASE)) }) {
                                Text(stringResource(R.string.favorites_to_cart))
                            }
                        }
                    }
                    // The recommendations' slider (while the list is empty): a card opens its product, its heart switches the favourite, "В корзину" adds it, − and + change its count.
                    items(state.products.filterIsInstance<ListItem.Suggest>()) { suggest ->
                        Text(suggest.suggestSliderState.title, style = AppTheme.typography.subtitle, modifier = Modifier.padding(16.dp))
                        // The slider's next page: asked for once when it shows, then on every start and stop of its scroll
                        // (components/suggestions/SuggestSlider's onScrolled; the pager stops at the total count).
                        val sliderScroll = rememberScrollState()
                        LaunchedEffect(null) {
                            snapshotFlow { sliderScroll.isScrollInProgress }.distinctUntilChanged().collect { dispatcher(UiEvent.FetchSuggestSliderNextPage) }
                        }
                        Row(Modifier.horizontalScroll(sliderScroll)) {
                            suggest.suggestSliderState.items.forEach { item ->
                                Column(Modifier.width(160.dp).clickable { dispatcher(UiEvent.OnSuggestProductClick(item.productId)) }.padding(8.dp)) {
                                    Text(item.product.title, style = AppTheme.typography.body)
                                    Text(item.product.price, style = AppTheme.typography.body)
                                    TextButton(onClick = { dispatcher(UiEvent.SuggestToggleFavorite(item.productId)) }) {
                                        Text(stringResource(if (item.product.hasFavorites) R.string.favorites_remove else R.string.favorites_add))
                                    }
                                    when (val cart = item.product.cartButtonState) {
                                        is CartButtonState.Counter -> Row(verticalAlignment = Alignment.CenterVertically) {
                                            TextButton(onClick = { dispatcher(UiEvent.OnSuggestMinusClick(item.productId)) }) { Text("−") }
                                            Text(cart.countInCart, style = AppTheme.typography.body)
                                            TextButton(onClick = { dispatcher(UiEvent.OnSuggestPlusClick(item.productId)) }, enabled = cart.isAddToCartButtonClickable) { Text("+") }
                                        }
                                        CartButtonState.CartButton -> TextButton(onClick = { dispatcher(UiEvent.OnSuggestAddToCartClick(item.productId)) }) {
                                            Text(stringResource(R.string.favorites_to_cart))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
