/*
 * Seven one-argument callbacks share one function type, with kind choosing the branch and lambda
 * cast per branch. Kind 0 returns whatever onEditModeChanged returns, kind 1 returns a Boolean
 * order-id match, the default returns a mapped product list, and all other kinds return Unit.
 */
package app.productui

import app.autoorder2.AutoOrder
import app.checkout.DeliveryFormDelegate
import errorcodes.ErrorType
import errormessages.toErrorMessage
import failures.errorType
import failures.isCriticalError
import app.login4.LoginState
import loginstate.contentOrNull
import app.pickup.PickupViewModel
import app.pickup2.PickupSheetEvent
import app.productdetail.state.ProductEvent
import app.product5.Product
import results.AutoOrderUpdateResult
import order.updates.FavoritesUpdateResult
import order.updates.OrderPickupUpdateResult
import ru.midabex.app.feature_login.login.screen.LoginViewModel
import ru.teldevex.base_product.variants_dialog.product_variants_list.view.ProductAddedToStockView

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
class ResultLambda(@JvmField val kind: Int, referenceNavigationEvent: Any?) : (Any?) -> Any? {
    /**
     * Holds the constructor argument, which each branch casts to a different type.
     */
    @JvmField
    val lambda = referenceNavigationEvent
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val isEditing = p1 as Boolean

            ProductAddedToStockView.onEditModeChanged(lambda as ProductAddedToStockView, isEditing)
        }
        1->{
            (p1 as AutoOrder).id == (lambda as AutoOrderUpdateResult.ChangePaymentType).orderId
        }
        2->{
            val throwable= p1 as Throwable
            // Critical errors replace the whole state with Error, carrying over pin and both
            // biometric flags; currentState() must be a LoginState or the cast throws.
            if (throwable.isCriticalError()) {
                (lambda as LoginViewModel).apply {
                    val currentState = currentState() as LoginState
                    updateState(
                        LoginState.Error(throwable, currentState.pin, currentState.isBiometricAvailable, currentState.isBiometricEnabled),
                    )
                }
            } else {
                (lambda as LoginViewModel).apply {
                    val lastState = currentState() as LoginState
                    // The state is updated only when it has content: the first-attempt flag is
                    // cleared, biometrics are marked unavailable and the auth error message is
                    // set. Otherwise the state is left as it was.
                    lastState.contentOrNull()?.let {
                        updateState(
                            it.copy(bIsFirstAttempToLogin = false, isBiometricAvailable = false, authError = throwable.toErrorMessage()),
                        )
                    }
                    // WRONG_REFRESH_TOKEN errors are neither passed to the exception handler nor
                    // stored in lastError.
                    if (throwable.errorType() != ErrorType.WRONG_REFRESH_TOKEN) {
                        dependencies.exceptionHandler.handle(throwable)
                        lastError = throwable
                    }
                }
            }
            Unit
        }
        3->{
            val th= p1 as Throwable
            (lambda as PickupViewModel).let { viewModel ->
                viewModel.dependencies.exceptionHandler.handle(th)
                // A pickup result with null is published before the sheet is dismissed, after the
                // error has been handled.
                viewModel.updateResults.publish(OrderPickupUpdateResult(null))
                viewModel.sendEvent(PickupSheetEvent.Dismiss)
            }
            Unit
        }
        4->{
            val size =  p1 as Int
            (lambda as (Any?) -> Any?).invoke(ProductEvent.OnVariantOptionClick(size))
            Unit
        }
        // A null string is dropped; only non-null values reach onValueChanged.
        5->{
            (p1 as String?)?.let {
               (lambda as DeliveryFormDelegate).onValueChanged.invoke(it)
            }
            Unit

        }
        else->{
             (p1 as List<Product>).map {
                 (lambda as FavoritesUpdateResult).let { favorite ->
                     it.withFavorite(favorite.productId, favorite.hasFavorites)
                 }

            }
        }
    }
}
