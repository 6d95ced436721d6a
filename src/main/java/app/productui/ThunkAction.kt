/*
 * Four no-argument callbacks chosen by kind, with lambda and referenceNavigationEvent cast as each
 * branch needs. Kind 2 returns a Boolean and all others return Unit. Kind 0 asks for one fewer
 * item in the cart, kind 1 handles a link-parse timeout, and any other kind passes a variant id on
 * to a callback.
 */
package app.productui

import app.deeplink.DeeplinkViewModel
import app.screen.ScreenDependencies
import errorcodes.ErrorType
import analytics2.LinkParseResultEvent
import favorites2.FavoriteProductItem
import app.navigation.NavigationEvent
import app.product5.ProductBase
import ru.teldevex.base_product.variants_dialog.product_variants_list.view.ProductAddedToStockView
import ru.teldevex.petshop.network.models.error.ServerException
import product.variant.ProductVariantItem

/**
 * No-argument callback whose behaviour is selected by [kind].
 */
class ThunkAction(
    @JvmField val lambda: Any?,
    @JvmField val kind: Int,
    @JvmField val referenceNavigationEvent: Any?
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val view = lambda as ProductAddedToStockView
            val selectedId = view.product?.id
            // The request is one below the current cart count, so countInCart 3 sends (id, 2).
            // Nothing is sent when the product or its count is null.
            val countSelected = view.product?.countInCart?.minus(1)
            if (selectedId != null && countSelected != null) {
                (referenceNavigationEvent as (Any?, Any?) -> Any?).invoke(selectedId,countSelected)
            }
            Unit
        }
        1 ->{
            val dependencies=lambda as ScreenDependencies
            val viewModel = referenceNavigationEvent as DeeplinkViewModel
            // Reports a BAD_LINK ServerException with a message from resources and the fixed
            // argument 2, then tracks a failed parse with reason "timeout" and navigates up.
            dependencies.exceptionHandler.handle(ServerException(ErrorType.BAD_LINK, viewModel.resources.getString(2131820946), 2))


            dependencies.analytics.track(LinkParseResultEvent(viewModel.args.externalLink, false, null, "timeout", null))
            viewModel.sendEvent(NavigationEvent.NavigateUp)
            Unit
        }
        // True only for a non-empty list without selected items and a product that is not restricted,
        // has its quantity at the maximum and is not in the basket.
        2-> (lambda as List<ProductBase>).isNullOrEmpty().not() && lambda.none { it.isSelected() } && !(referenceNavigationEvent as FavoriteProductItem).productState.product.details().isRestricted && referenceNavigationEvent.productState.product.quantity==referenceNavigationEvent.productState.product.maxQuantity && !referenceNavigationEvent.isInBasket
        else -> {
            (lambda as (Any?) -> Any?).invoke((referenceNavigationEvent as ProductVariantItem).productVariantId)
            Unit
        }
    }
}
