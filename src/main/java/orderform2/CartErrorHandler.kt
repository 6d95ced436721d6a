/*
 * Handles uncaught exceptions from coroutines in the order form. For each exception it builds a
 * list of analytics events from the view model's current auto-order status, selected payment code
 * and delivery time, then dispatches them. It then routes the error back to the view model and
 * clears the terms-accepted flag.
 */
package orderform2

import app.analytics.AnalyticsEvent
import analytics2.OrderingFinishEvent
import analytics2.OrderingFinishFailEvent
import com.squareup.moshi.JsonDataException
import errorhandling.errorTypeOf
import errors.ErrorType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.teldevex.petshop.network.models.error.ServerException
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType

/**
 * Both a context element keyed by CoroutineExceptionHandler and the handler itself, so adding it
 * to a coroutine context is enough to install it.
 */
class CartErrorHandler(
    private val viewModel: OrderFormViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val events = buildList<AnalyticsEvent> {
            val autoOrderStatus = viewModel.args.autoOrder.status
            val isAutoOrderOn = autoOrderStatus == AutoOrderStatusType.ON
            val paymentCode = viewModel.cartDelivery.findSelectedType()?.payment?.code
            val state = viewModel.getState()
            val deliveryTime = viewModel.getSelectedDeliveryTime()
            // The fail event is added for every exception, before any type is checked.
            add(OrderingFinishFailEvent(true, isAutoOrderOn, paymentCode, deliveryTime))

            // Only JSON parsing and server failures add a second event: a finish event with a null
            // first argument and false as its third.
            if (exception is JsonDataException || exception is ServerException) {
                val isAutoOrderOn = viewModel.args.autoOrder.status == AutoOrderStatusType.ON
                val paymentCode = viewModel.cartDelivery.findSelectedType()?.payment?.code
                add(OrderingFinishEvent(null, paymentCode, false, isAutoOrderOn))
            }
        }
        val analytics = viewModel.analyticsProvider.get()
        events.forEach {
            analytics.dispatch(it)
        }

        // An empty-cart error shows an error and closes the form; every other error goes to the
        // view model's general handler.
        if (exception.errorTypeOf() == ErrorType.EMPTY_CART_ERROR) viewModel.showErrorAndClose() else viewModel.handleError(exception)

        // The terms flag is cleared after any failure, whichever branch ran above.
        viewModel.updateTermsAccepted(false)
    }
}
