/*
 * Adds a product to the express cart locally, then replaces the local cart details with the cart
 * the server returns, and resyncs from the server before rethrowing if any step fails.
 */
package addtocart2

import app.cart2.CartStore
import app.cart3.CartProduct
import app.di.graph.CartRepository
import soltatro.toCart

public class AddToExpressCartWithoutQueueUseCase(val cartRepository: CartRepository, val productsInCartRepository: CartStore) {

  public suspend operator fun invoke(product: CartProduct, quantity: Int) {
    try {
      // The local store changes before the server call, so on failure the catch block must restore
      // the server's state.
      productsInCartRepository.addProduct(product, quantity)
      productsInCartRepository.setCartDetails(cartRepository.addToExpressCart(product.productId, quantity).cart.toCart())
    } catch (t: Throwable) {
      // Resync the local cart with the server state before rethrowing
      productsInCartRepository.setCartDetails(cartRepository.getExpressCart().toCart())
      throw t
    }
  }
}
