/*
 * Coroutine exception handler that sends every uncaught exception from coroutines running with it
 * to the view model's handleError, with true as the second argument.
 */
package app.screen3

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class StoresExceptionHandler(
    private val vm: StoresViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        vm.handleError(exception, true)
    }
}
