/*
 * Prepares the cart screen on start: it synchronizes location, loads the cart, posts the
 * description of the first bonus or promo code informer, and reports counts of available and
 * unavailable products to analytics.
 */
package app.cart.action

import analytics2.CartOpenEvent
import app.cart6.CartListItem
import common.CartItemList
import ru.teldevex.petshop.network.models.type.InformerType

internal suspend fun CartViewModel.onStartScreen() {
    favoritesInteractor.getLocationInteractor.synchronize()
    loadCart().let {
        // Base informers are searched first; express ones are searched only when base has a null
        // list or no match.
        val informer = it.base.informers?.firstOrNull { informer ->
            informer.type == InformerType.BONUS || informer.type == InformerType.PROMOCODE
        } ?: it.express.informers?.firstOrNull { informer ->
            informer.type == InformerType.BONUS || informer.type == InformerType.PROMOCODE
        }
        informer?.also { value -> cartDeps.mainSuccessAction.post(value.description) }
    }
    getCartState()?.also { content ->
        val onlineAmount = CartItemList(content.cartData).filterIsInstance<CartListItem.Product>()
            .count { !it.isDeleted && it.cartProduct.product.productBaseInfo.isAvailable }
        val offlineAmount = CartItemList(content.cartData).filterIsInstance<CartListItem.Product>()
            .count { !it.isDeleted && !it.cartProduct.product.productBaseInfo.isAvailable }
        appDeps.analytics.track(CartOpenEvent(onlineAmount, offlineAmount))
    }
}
