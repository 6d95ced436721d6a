/*
 * Turns the nav args into a bonus cap and a pre-bonus total, checks each typed amount against both
 * to emit Updated or Error states, and on write-off runs the use case in viewModelScope, sending
 * analytics and broadcasting the new cart through cartAction. Failures of that call come back
 * through JalleTroExceptionHandler into handleError, and banner requests are routed there too as
 * general-error ServerExceptions.
 */
package jalletro

import actionhandler.EventSink
import actionhandler.RetainedMarker13
import analytics2.BonusResultEvent
import analytics2.TapEvent
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import app.dialog.BaseScreenViewModel
import app.error.ErrorHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import errorhandling.errorType
import errors.ErrorType
import kotlin.math.min
import kotlinx.coroutines.launch
import order.updates.CartDetailsResult
import ru.teldevex.petshop.network.models.error.ServerException
import feature.bonuses.WriteOffBonusesUseCase

@Suppress("LongParameterList")
class JalleTroViewModel @AssistedInject constructor(
    @Assisted val args: JalleTroNavArgs,
    exceptionHandler: ErrorHandler,
    private val writeOffBonusesUseCase: WriteOffBonusesUseCase,
    @RetainedMarker13 private val cartAction: EventSink<CartDetailsResult>,
    val analytics: AnalyticsDispatcher,
) : BaseScreenViewModel<JalleTroNavArgs, JalleTroAction, JalleTroViewState>(
        JalleTroViewState.Idle,
        exceptionHandler,
    ) {

    // At most 20% of the total price can be paid with bonuses
    private val maxBonuses = min(
        totalWithBonuses().times(0.2).toInt(),
        args.availableBonuses,
    )

    /**
     * Must stay below the maxBonuses initializer, since initializers run in order and an earlier
     * init would read a cap of 0. With totalPrice 1000, usedBonuses 100 and availableBonuses 150,
     * the 20% cap is 220, so maxBonuses is 150.
     */
    init {
        mutableState.value = JalleTroViewState.Ready(maxBonuses, args.usedBonuses ?: 0)
    }

    /**
     * Empty-cart failures tell cart listeners the cart is now empty; any other failure only turns
     * the button's loading state off.
     */
    override fun handleError(error: Throwable) {
        super.handleError(error)
        when {
            error.errorType() == ErrorType.EMPTY_CART_ERROR -> {
                cartAction.broadcast(CartDetailsResult.EmptyResult.empty)
                hideLoading()
            }
            else -> {
                mutableState.value = JalleTroViewState.Loading(false)
            }
        }
    }

    override fun onAction(action: JalleTroAction) {
        super.onAction(action)
        when (action) {
            is JalleTroAction.BonusesInput -> {
                // Checked in order: more than the user has gives NO_AVAILABLE, then more than
                // maxBonuses gives REACH_LIMIT; with the numbers above, 120 yields Updated(980).
                val newState = when {
                    action.bonuses > args.availableBonuses ->
                        JalleTroViewState.Error(maxBonuses, JalleTroViewState.Error.Reason.NO_AVAILABLE)
                    action.bonuses > maxBonuses ->
                        JalleTroViewState.Error(maxBonuses, JalleTroViewState.Error.Reason.REACH_LIMIT)
                    else -> JalleTroViewState.Updated(totalWithBonuses().minus(action.bonuses))
                }
                mutableState.value = newState
            }
            is JalleTroAction.WriteOff -> {
                val params = AnalyticsParams(
                    ParamsBuilder().apply {
                        putInt(action.bonuses, "newBonusAmount")
                    }.params.toMap(),
                )

                analytics.dispatch(TapEvent("cart.bonuses.go", params))

                // On failure the success event and broadcast are skipped; the handler dispatches a
                // failed BonusResultEvent and calls handleError.
                viewModelScope.launch(JalleTroExceptionHandler(this@JalleTroViewModel, action.bonuses)) {
                    val cart = writeOffBonusesUseCase(action.bonuses)
                    analytics.dispatch(BonusResultEvent(action.bonuses, true))
                    cartAction.broadcast(CartDetailsResult.BonusesResult(cart))
                }
            }
            is JalleTroAction.ShowErrorBanner -> handleError(ServerException(ErrorType.GENERAL_ERROR, message = action.message))
        }
    }

    /**
     * Price before any bonuses: usedBonuses added back to totalPrice, or totalPrice alone when
     * null.
     */
    fun totalWithBonuses() = args.usedBonuses?.plus(args.totalPrice) ?: args.totalPrice

    @AssistedFactory
    interface Factory {
        fun create(args: JalleTroNavArgs): JalleTroViewModel
    }
}
