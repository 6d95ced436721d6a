/*
 * Handles the go-to-cart sheet's one action after the base class has seen it. RepeatCart records
 * an analytics event and then asks the router to go back. The state stays GoToCartState
 * throughout, and the unused Unit type argument carries nothing.
 */
package app.order.gotocart

import analytics2.DropListTakeEvent
import app.analytics.AnalyticsDispatcher
import app.dialog.BaseScreenViewModel
import app.error.ErrorHandler
import app.screens.AutoOrderScreenListener

class GoToCartViewModel(
    errorHandler: ErrorHandler,
    private val router: AutoOrderScreenListener,
    private val analytics: AnalyticsDispatcher,
) : BaseScreenViewModel<Unit, GoToCartAction, GoToCartState>(
    initialState = GoToCartState,
    exceptionHandler = errorHandler,
) {

    override fun handleAction(action: GoToCartAction) {
        super.handleAction(action)

        when (action) {
            GoToCartAction.RepeatCart -> {
                analytics.dispatch(
                    DropListTakeEvent("order.repeat.cart")
                )

                router.onBackPressed()
            }
        }
    }
}
