/*
 * Wraps a lambda as a coroutine exception handler under the CoroutineExceptionHandler key;
 * launchTracked adds it to each launched coroutine, so uncaught failures reach onError.
 */
package app.base.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AuthErrorHandler(
    private val handler: (Throwable) -> Unit
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler(exception)
    }
}
