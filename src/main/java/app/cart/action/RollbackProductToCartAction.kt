/*
 * Removes a product from the cart, or resets its quantity, after finding it by productId within
 * the given cart type. The action does nothing if that lookup finds no product. Engravable
 * products are always handled in the BASE cart, whatever cart type the action was built with.
 * Other products are removed from their own cart type.
 */
package app.cart.action

import app.cart.mapper.filterProducts
import app.cart.model.CartType
import common.CartItemList

class RollbackProductToCartAction(
    private val viewModel: CartViewModel,
    private val productId: Int,
    private val cartType: CartType
) {
    suspend operator fun invoke() {
        val cartProduct = viewModel.findCartProduct(
            productId = productId,
            cartType = cartType
        )?.cartProduct ?: return

        val product = cartProduct.product

        // The branch depends only on canBeEngraved, not on the cart type.
        when {
            cartProduct.canBeEngraved -> {
                val countSameProducts = viewModel.countSameProducts(cartProduct)

                // A count below one means no other matching entry remains, so the whole
                // countInCart is removed.
                if (countSameProducts < 1) {
                    viewModel.removeCartItem(
                        cartProduct = cartProduct,
                        cartType = CartType.BASE,
                        count = product.productBaseInfo.countInCart
                    )
                } else {
                    // This reads the live cart state, not the product found above. If the state is
                    // null, or no entry with this productId is still undeleted, nothing is
                    // updated.
                    val cartItems = viewModel.getCartState()
                        ?.cartData
                        ?.let(::CartItemList)
                        ?.filterProducts()

                    val newItem = cartItems?.firstOrNull {
                        it.cartProduct.productId == productId && it.isDeleted.not()
                    }?.cartProduct?.product?.productBaseInfo?.cartProductId

                    newItem?.let {
                        // The new quantity is one more than the count of matching products, so a
                        // count of 2 sends 3.
                        viewModel.updateItemCount(
                            productId = cartProduct.productId,
                            cartProductId = it,
                            quantity = countSameProducts + 1,
                            cartType = CartType.BASE
                        )
                    }
                }
            }

            else -> {
                viewModel.removeCartItem(
                    cartProduct = cartProduct,
                    cartType = cartType,
                    count = product.productBaseInfo.countInCart
                )
            }
        }
    }
}
