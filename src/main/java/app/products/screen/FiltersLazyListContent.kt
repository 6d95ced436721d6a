/*
 * Adds search results to a lazy list as one header item followed by one row per product. Both
 * kinds of item send their interactions to the callbacks passed in, and neither keeps state of its
 * own.
 */
package app.products.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.products.header.HeaderState
import app.screen.product.ProductCallbacks
import app.suggest.SuggestSliderCallbacks
import app.ui.state.SearchState
import app.ui.state.UiEvent

fun LazyListScope.FiltersLazyListContent(
    state: SearchState.Content,
    headerState: HeaderState,
    action: (UiEvent) -> Unit,
    callback: ProductCallbacks,
    advancedSearchListeners: SuggestSliderCallbacks,
) {
    // The fixed key keeps the header item and its remembered state in place when the product list
    // changes.
    item(key = "FiltersAndCategories") {
        FiltersAndCategories(
            headerState = headerState,
            state = state,
            action = action,
        )
    }

    // Rows are keyed by product id, and Compose lazy lists require unique keys, so two products
    // sharing an id would fail at layout.
    items(
        items = state.products,
        key = { product -> product.id },
        itemContent = { product ->
            ProductView(
                product = product,
                callbacks = callback,
                advancedSearchListeners = advancedSearchListeners,
            )
        },
    )
}
