/*
 * Records a failed bonus write-off in analytics with the requested amount, then passes the
 * exception to the view model's handleError, which reacts to empty-cart errors separately.
 */
package jalletro

import analytics2.BonusResultEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class JalleTroExceptionHandler(
    private val viewModel: JalleTroViewModel,
    private val bonuses: Int,
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.analytics.dispatch(BonusResultEvent(bonuses, false))
        viewModel.handleError(exception)
    }
}
