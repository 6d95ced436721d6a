/*
 * Synchronizes the location, then rebuilds the cart screen each time the location flow emits. On
 * each emission it refreshes the suggestion pager and logs how many cart products are in and out
 * of stock. It then switches to a pipeline that combines the cart repository flow with the pager
 * state. Each cart emission patches the pager's items with the merged cart items. Pager errors are
 * shown, and the result is turned into a slider of three-product pages and applied with the cart
 * through applyCartState.
 */
package app.cart.action

import app.core.Pager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

private suspend fun CartViewModel.syncLocationThenGetCartWithSuggestProducts() {
    // Awaited before the location flow is read, so observation starts only after synchronization
    // returns.
    getLocationInteractor.synchronize()

    getLocationInteractor.locationRepository.getLocation()
        .onEach {
            suggestPager.refresh()
            val cartData = cartUseCases.getCartDataUseCase()
            // Example: five cart products with three in stock log 3 in stock and 2 out of stock.
            val data = cartData.cartProducts.count { it.isInStock }
            analytics.log(AnalyticsCart.showCartSale(data, cartData.cartProducts.size - data))
        }
        .flatMapLatest {
            val cartProductsCacheFlow = cartRepositoryFlow()
                .onEach { cartData ->
                    suggestPager.transformItems { items ->
                        items.map { it.applyCachedProducts(cartData.mergeItems()) }
                    }
                }

            // Data and page-loading states keep their response. A failed next page shows the error
            // but keeps the already loaded items. A failed first page shows the error and yields
            // null, and any other state yields null.
            val suggestResponseFlow = suggestPager.stateFlow.map {
                when (it) {
                    is Pager.State.Data -> it.response
                    is Pager.State.Error -> when (val cause = it.cause) {
                        is Pager.LoadFailure.NewPageFailed -> {
                            cause.throwable.showError()
                            it.response
                        }

                        is Pager.LoadFailure.FirstPageFailed -> {
                            cause.throwable.showError()
                            null
                        }
                    }

                    is Pager.State.PageLoading -> it.response
                    else -> null
                }
            }

            // combine waits until both flows have emitted once, then recomputes on every new value
            // from either.
            combine(
                cartProductsCacheFlow,
                suggestResponseFlow
            ) { cartData, suggestResponse ->
                val suggestState = if (suggestResponse != null) {
                    val suggestItems = suggestResponse.items
                    // An empty suggestion list hides the slider, exactly like a missing response.
                    if (suggestItems.isEmpty()) {
                        null
                    } else {
                        val params = suggestResponse.params
                        val title = params.getValue("suggest_slider_title")
                        val background = params.getValue("suggest_slider_background")
                        // The slider shows three products per page
                        val pages = suggestItems.map { it.productInfo() }
                            .chunked(3)
                            .mapIndexed { index, pageProducts ->
                                SuggestSliderPage(
                                    index,
                                    pageProducts.map { product ->
                                        val image = product.images.firstOrNull() ?: ""
                                        // Example: a 15 percent discount becomes "-15%", and no
                                        // discount leaves the label null.
                                        val discount = product.discount?.let { "-${it.percent}%" }
                                        // The price text comes from a string resource filled with
                                        // the formatted price.
                                        val price = resourceProvider.getString(2131821305, formatPrice(product.price))
                                        // A suggested product without a title throws
                                        // IllegalStateException naming its id, which fails the
                                        // whole collected flow.
                                        val productTitle = checkNotNull(product.title) {
                                            "Product with id:${product.id} have not title value"
                                        }
                                        val countInCart = product.countInCart
                                        // Example: countInCart 2 with maxCount 5 gives InCart("2",
                                        // true), maxCount 2 gives false, and zero shows Empty.
                                        val counter = if (countInCart > 0) {
                                            CartCounterState.InCart(countInCart.toString(), product.maxCount > countInCart)
                                        } else {
                                            CartCounterState.Empty
                                        }
                                        SuggestSliderItem(
                                            product.id,
                                            ProductCardState(
                                                image,
                                                discount,
                                                price,
                                                product.oldPrice,
                                                productTitle,
                                                product.isFavorite,
                                                counter
                                            )
                                        )
                                    }
                                )
                            }
                        // Example: seven suggested products give pages of sizes 3, 3 and 1 with
                        // indexes 0 to 2.
                        SuggestSliderState(title, background, pages)
                    }
                } else {
                    null
                }
                // A null slider state is passed through, so the cart is applied without a slider.
                applyCartState(cartData, suggestState)
            }
        }
        .collect()
}
