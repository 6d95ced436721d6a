/*
 * Builds a product list screen from navigation args and keeps it in state: a title item, the
 * non-null products, then an optional receipt. After the first content is set, a subscribed stream
 * of favorite results rewrites matching product items in that same state. Actions send product
 * taps to the product coordinator, favorite taps to the interactor in a coroutine, and close taps
 * to analytics and then closeScreen.
 */
package app.brimezo

import actionhandler.EventSource
import actionhandler.ViewModelFlow
import analytics2.RouteEvent
import analytics2.ScreenEvent
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsParams
import app.analytics.analyticsParams
import app.analytics.cartType
import app.dialog.BaseScreenViewModel
import app.error.ErrorHandler
import app.favorite.SetFavoritesStateInteractor
import productlist.ProductListItem
import app.placemark.ContextStringProvider
import app.products.args.ProductArgs as SuggestProductsBlockArgs
import app.screen.product.ProductCallbacks
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.teldevex.petshop.R
import order.updates.FavoritesUpdateResult

class BrimeZoViewModel(
    private val args: BrimeZoNavArgs,
    exceptionHandler: ErrorHandler,
    private val productCoordinator: ProductCallbacks,
    private val resourceManager: ContextStringProvider,
    private val setFavoritesStateInteractor: SetFavoritesStateInteractor,
    private val analytics: AnalyticsDispatcher,
    @ViewModelFlow private val updateProductFavoriteStateAction: EventSource<FavoritesUpdateResult>,
) : BaseScreenViewModel<BrimeZoNavArgs, BrimeZoEvent, BrimeZoState>(BrimeZoState(), exceptionHandler) {

    init {
        // The open event is tracked only when a cart type is present; with none, nothing is sent.
        args.cartType?.let {
            analytics.track(
                ScreenEvent(
                    "ordering.showproduct.open.go",
                    AnalyticsParams(
                        analyticsParams {
                            cartType(it.code)
                        }
                    )
                )
            )
        }

        // Items keep this order: for products [A, null, B] with a receipt the list is Title, A, B,
        // Receipt.
        val content = buildList<ProductListItem> {
            add(ProductListItem.Title(text = args.title))
            // Null entries are dropped, and each product item carries the same order type from the
            // args.
            addAll(args.products.filterNotNull().map { product -> ProductListItem.Product(product, args.orderType) })
            args.receipt?.let { receipt ->
                add(ProductListItem.Receipt(receipt, args.orderType))
            }
        }

        state.value = currentState.copy(content = content)

        // Each result maps the whole list, so every product item with that id is updated; if
        // content is null the new content is null too.
        updateProductFavoriteStateAction.subscribe().onEach { result ->
            val newContent = state.value?.content?.map { existingItem ->
                if (existingItem is ProductListItem.Product && existingItem.product.id == result.productId) {
                    // A new item wraps a copied product, so the emitted list holds a changed value
                    // instead of the same object.
                    ProductListItem.Product(
                        existingItem.product.copy(hasFavorites = result.hasFavorites),
                        existingItem.orderType
                    )
                } else {
                    existingItem
                }
            }
            state.value = currentState.copy(content = newContent)
        }.launchIn(viewModelScope)
    }

    override fun handleAction(action: BrimeZoEvent) {
        // The base handler sees every action before the screen-specific branches run.
        super.handleAction(action)

        when (action) {
            is BrimeZoEvent.OpenProductDetails -> {
                // When products are not clickable, it returns before navigation and before
                // hideLoading.
                if (!args.isProductClickable) return
                val previousScreenTitle = resourceManager.getString(R.string.product_summary_screen_previous_title)
                productCoordinator.onProductSelected(
                    SuggestProductsBlockArgs(
                        previousScreenTitle,
                        action.id,
                        action.brandName,
                    )
                )
                hideLoading()
            }

            is BrimeZoEvent.OnFavoriteIconClick -> {
                // Failures in the interactor go to coroutineExceptionHandler instead of escaping
                // viewModelScope.
                viewModelScope.launch(coroutineExceptionHandler) { setFavoritesStateInteractor(action.productId, action.isSelected) }
            }

            BrimeZoEvent.OnCloseClick -> {
                // Close analytics depend on the cart type, but the screen closes either way.
                args.cartType?.let {
                    analytics.track(
                        RouteEvent(
                            "ordering.showproduct.close.go",
                            AnalyticsParams(
                                analyticsParams {
                                    cartType(it.code)
                                }
                            )
                        )
                    )
                }
                closeScreen()
            }
        }
    }

    interface Factory {
        fun create(args: BrimeZoNavArgs): BrimeZoViewModel
    }
}
