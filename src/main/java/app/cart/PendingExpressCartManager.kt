/*
 * Runs express-cart operations one at a time: callers send suspend lambdas to cartRequests, and a
 * collector launched in the given scope executes them in send order. The last queued result sets
 * the full cart details, while a result followed by more waiting requests only syncs prices. Each
 * result is kept in cart for findCartProductId. On failure the error is shown, the store is either
 * cleared or the express cart is reloaded with up to three attempts, and the remaining queued
 * requests are dropped.
 */
package app.cart

import app.cart2.CartStore
import app.cart3.CartDetails
import app.di.graph.CartRepository
import app.di.graph.ExpressCartLoader
import app.error.ComposeError
import app.error.ErrorHandler
import errors.ErrorType
import soltatro.toCart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PendingExpressCartManager(
  private val productsInCartRepository: CartStore,
  private val cartRepository: CartRepository,
  private val exceptionHandler: ErrorHandler,
  private val cartUpdateCoroutineScope: CoroutineScope
) {

  private var cart: CartDetails? = null

  private var failureCount = 0

  val cartRequests: Channel<suspend () -> CartDetails> = Channel(Channel.BUFFERED)

  init {
    cartRequests.consumeAsFlow()
      .onEach(::executeCartRequest)
      .launchIn(cartUpdateCoroutineScope)
  }

  private suspend fun executeCartRequest(request: suspend () -> CartDetails) {
    try {
      productsInCartRepository.setDetailsLoading(true)
      val result = request()
      // Full details only for the last queued request, otherwise prices are synced
      if (cartRequests.isEmpty) {
        productsInCartRepository.setCartDetails(result)
      } else {
        productsInCartRepository.syncPrices(result)
      }
      cart = result
    } catch (e: Throwable) {
      productsInCartRepository.setDetailsLoading(false)
      exceptionHandler.showError(e, true)
      when (ComposeError.errorType(e)) {
        ErrorType.USER_ALREADY_EXISTS -> productsInCartRepository.clear()
        else -> requestNewCart()
      }
      // Pending requests are dropped after a failed one
      clearRequestsQueue()
    }
  }

  private suspend fun clearRequestsQueue() {
    while (!cartRequests.isEmpty) {
      cartRequests.receive()
    }
  }

  /**
   * Looks up the line id in the last result a request produced. It throws IllegalStateException
   * when no request has succeeded yet, or when the product or any link of the chain to its
   * cartProductId is missing.
   */
  fun findCartProductId(productId: Int): Int {
    cart?.cartProducts?.find { it.productId == productId }?.product?.productBaseInfo?.cartProductId?.let { return it }
    error("Can't find cartProductId for product with id=$productId in express cart")
  }

  private suspend fun requestNewCart() {
    runCatching {
      // A new loader is built on every attempt and passed to the token manager's withToken.
      cartRepository.tokenManager.withToken(ExpressCartLoader(cartRepository)::invoke).toCart()
    }.onSuccess {
      failureCount = 0
      productsInCartRepository.setCartDetails(it)
    }.onFailure { exception ->
      when (ComposeError.errorType(exception)) {
        // An empty cart or a missing express address is treated as an expected outcome: the store
        // is cleared without showing an error or retrying.
        ErrorType.EMPTY_CART_ERROR,
        ErrorType.ADDRESS_EXPRESS_NOT_FOUND,
        -> {
          productsInCartRepository.clear()
        }
        else -> {
          if (exception !is CancellationException) {
            exceptionHandler.showError(exception, false)
            // As with the regular cart, a successful load resets this counter, so only consecutive
            // failures count against retries.
            failureCount++
            if (failureCount < 3) {
              requestNewCart()
            } else {
              failureCount = 0
            }
          }
        }
      }
    }
  }
}
