/*
 * Forwards a cart list to both pagers as update messages, first to the suggestion slider pager and
 * then to the main pager.
 */
package app.products.viewmodel

import order.updates.OrderUpdateAction
import order.updates.OrderUpdateFunction
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

internal suspend fun ProductsViewModel.observeCart(list: List<Cart>) {
    suggestSliderPager.submit(OrderUpdateFunction(2, list))
    pager.submit(OrderUpdateAction(5, list))
}
