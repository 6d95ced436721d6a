/*
 * Clears the cart store and shows an express-cart error with a StoreClosed status. The error lists
 * the products, prices and totals read from the express cart, which is fetched before the store is
 * cleared.
 */
package orderform2

import app.express.Product
import app.nav.args.ExpressCartArgs

suspend fun OrderFormViewModel.handeExpressCartError() {
    val cart = getActiveCartUseCase().express
    orderFormDepsManager.cartStore.clear()
    val status = ExpressCartArgs.CartStatus.StoreClosed
    val products = cart.cartProducts.map { product ->
        val engraving = product.engraving
        val cartProduct = product.product
        // The id joins product id and engraving id, so product 42 without an engraving becomes
        // "42_null".
        val id = product.productId.toString() + "_" + engraving?.id
        val image = cartProduct.thumbnails.firstOrNull() ?: ""
        val quantity = cartProduct.productBaseInfo.quantity.toString()
        Product(id, image, quantity)
    }
    val totalPrice = cart.receipt.totalPrice
    val preliminaryPrice = cart.receipt.preliminaryPrice
    val args = ExpressCartArgs(status, products, totalPrice, preliminaryPrice)
    showExpressCartError(args)
}
