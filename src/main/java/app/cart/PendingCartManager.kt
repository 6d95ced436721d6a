/*
 * Runs cart-changing operations one at a time: callers send suspend lambdas to cartRequests, and a
 * collector launched in the given scope executes them in send order. A result reaches the cache
 * store only when no later request is waiting, and it is kept in cart for findCartProductId. On
 * failure the error is shown, the cart is either emptied or reloaded remotely, and queued requests
 * are dropped.
 */
package app.cart

import app.cart2.CartStore
import app.cart3.CartDetails
import app.di.graph.CartRepository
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

class PendingCartManager(
  private val cacheRepository: CartStore,
  private val remoteRepository: CartRepository,
  private val exceptionHandler: ErrorHandler,
  private val cartUpdateCoroutineScope: CoroutineScope
) {

  private var cart: CartDetails? = null

  private var failureCount = 0

  val cartRequests: Channel<suspend () -> CartDetails> = Channel(Channel.BUFFERED)

  init {
    // Launched from init, so requests sent right after construction are already consumed. Because
    // onEach suspends, each request starts only after the previous one finishes.
    cartRequests.consumeAsFlow()
      .onEach(::executeCartRequest)
      .launchIn(cartUpdateCoroutineScope)
  }

  private suspend fun executeCartRequest(request: suspend () -> CartDetails) {
    try {
      cacheRepository.setCartLoading(true)
      val result = request()
      // Only the result of the last queued request is published
      if (cartRequests.isEmpty) {
        cacheRepository.setCartItems(result)
      }
      cart = result
    } catch (e: Throwable) {
      cacheRepository.setCartLoading(false)
      exceptionHandler.showError(e, true)
      when (ComposeError.errorType(e)) {
        ErrorType.USER_ALREADY_EXISTS -> cacheRepository.setCartItems(CartDetails())
        else -> requestNewCart()
      }
      // Pending requests are dropped after a failed one
      clearRequestsQueue()
    }
  }

  private suspend fun clearRequestsQueue() {
    // Receives only while isEmpty is false, so the loop never suspends; requests sent after it
    // ends are still run.
    while (!cartRequests.isEmpty) {
      cartRequests.receive()
    }
  }

  /**
   * Returns the cart line id (cartProductId) of the matching cart product; throws if no cart is loaded yet or the
   * product is absent.
   */
  fun findCartProductId(productId: Int): Int {
    cart?.cartProducts?.find { it.productId == productId }?.product?.productBaseInfo?.cartProductId?.let { return it }
    error("Can't find cartProductId for product with id=$productId")
  }

  private suspend fun requestNewCart() {
    runCatching {
      remoteRepository.getCart().toCart()
    }.onSuccess {
      cacheRepository.setCartItems(it)
      failureCount = 0
    }.onFailure { exception ->
      when {
        ComposeError.errorType(exception) == ErrorType.EMPTY_CART_ERROR -> {
          cacheRepository.setCartItems(CartDetails())
        }
        exception is CancellationException -> Unit
        else -> {
          exceptionHandler.showError(exception, false)
          // Counts consecutive failures. The first and second failures retry recursively, and the
          // third resets the counter to zero and stops, so one call makes at most three attempts.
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
