/*
 * Removes products that lack enough stock from the cart, one async job per product on the given
 * scope, then recreates the selection and relaunches payment for the base tab once every job has
 * finished.
 */
package app.cart.action

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.launch
import app.cart.domain.DeliveryType
import app.cart.items.filterProducts
import app.cart.items.hasEnoughStock
import common.CartItemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CartViewModel.deleteAllDisabledProducts(scope: CoroutineScope) {
    // Null when there is no cart content; then no job starts, but selection and payment still run.
    val disabledProducts = getCartState()?.let { state -> CartItemList(state.cartData).filterProducts() }
        ?.filter { product -> !product.cartProduct.hasEnoughStock() }
        ?.map { it.cartProduct }
    disabledProducts?.map { product ->
        val cartProductId = product.productId
        val count = countSameProducts(product)
        scope.async {
            cartStateHolder.removeProduct(cartProductId)
            // Engravable products with more than one copy only get their amount updated; the
            // others call the profile source only when getAutoOrderBonuses yields a value.
            if (!product.canBeEngraved || count <= 1) {
                product.getAutoOrderBonuses()?.also { prodId ->
                    profileSource.tokenManager.execute {
                        profileSource.deleteFromCart(prodId)
                    }
                }
            } else {
                updateProductAmount(product)
            }
        }
    }?.awaitAll()
    updateSelection(isRecreate = true, selectedTab = DeliveryType.BASE)
    launch(viewModelScope) { payment(selectedTab = DeliveryType.BASE) }
}
