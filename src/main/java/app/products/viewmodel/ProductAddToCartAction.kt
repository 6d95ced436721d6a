/*
 * Adds one unit of a product to one of two carts, chosen by the delivery type. Each branch looks
 * up the product's variant in the current state. It then sends a catalog cart-amount analytics
 * event with a "+" sign and the delivery type code. Finally it requests the new count. Express
 * goes through the express cart interactor, and volume goes through the edit-cart use case.
 */
package app.products.viewmodel

import analytics2.CatalogCardCartAmountMoreLessEvent
import app.cart3.DeliveryType2
import app.ui.state.SearchUtils
import kotlinx.coroutines.CoroutineScope
import ru.midabex.app.feature_products.compose.screen.ProductsViewModel

class ProductAddToCartAction(
    val viewModel: ProductsViewModel,
    val productId: Int,
    val deliveryType: DeliveryType2
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (deliveryType) {
            DeliveryType2.EXPRESS -> {
                with(ProductsViewModel.DEFAULT_INDEX) {
                    val state = viewModel.getCurrentState2()
                    // The variant supplies both the existing cart line id and the current count
                    // that the new count is derived from.
                    val variant = SearchUtils.findVariantById(state, productId)

                    // The analytics event is sent before the cart edit, so it goes out even if the
                    // edit call later throws.
                    viewModel.dependencies.analytics.send(
                        CatalogCardCartAmountMoreLessEvent(
                            productId,
                            "+",
                            deliveryType.code
                        )
                    )

                    viewModel.depsManager.expressCartInteractor
                        .editExpressCart(
                            productId,
                            variant.expressCartProductId,
                            variant.countInExpressCart + 1,
                        )
                }
            }

            DeliveryType2.VOLUME -> {
                with(ProductsViewModel.DEFAULT_INDEX) {
                    val state = viewModel.getCurrentState2()
                    val variant = SearchUtils.findVariantById(state, productId)

                    viewModel.dependencies.analytics.send(
                        CatalogCardCartAmountMoreLessEvent(
                            productId,
                            "+",
                            deliveryType.code
                        )
                    )

                    // Volume uses the regular cart line id and countInCart instead, and passes
                    // null as the fourth argument.
                    viewModel.depsManager.editCartUseCase
                        .editCart(
                            productId,
                            variant.cartProductId,
                            variant.countInCart + 1,
                            null
                        )
                }
            }
        }
    }
}
