/*
 * A single (Any?) -> Unit callback that picks one of three behaviours by kind, casting target,
 * captured and the argument to the types that branch needs. Kind 0 reports whether layout
 * coordinates sit within a View's height. Kind 1 removes a product from the cart. Any other kind
 * handles a failed code confirmation by dispatching an analytics event and updating the view
 * model's state by error type. If the kind and the value types don't match, the first cast throws
 * ClassCastException.
 */
package feature.login.confirm

import analytics2.RegAuthCodeAnswerEvent
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.auth.state.AuthEffect
import app.cart3.DeliveryType2
import app.cart6.CartProductCardActions
import app.core.Validators
import app.product5.ProductBase
import auth.DestinationMasker
import errors.ErrorType
import errors.toErrorType
import ru.midabex.app.feature_login.code_confirmation.screen.CodeConfirmationViewModel
import signin.SignInScreen

/**
 * Shared single-argument callback; [kind] selects which behaviour runs.
 */
class ConfirmCodeHandler(
    val target: Any?,
    val kind: Int,
    val captured: Any?
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val coordinates = arg as LayoutCoordinates
                // The node counts as visible only if it is attached and its top-left corner,
                // mapped to root coordinates, has a y less than the captured view's height. For
                // example, y 900 with a height of 800 gives false.
                val isVisible = coordinates.isAttached &&
                    coordinates.localToRoot(Offset.Zero).y < (captured as View).height
                (target as (Boolean) -> Unit).invoke(isVisible)
            }

            1 -> {
                val cartType = arg as DeliveryType2
                // The product is read from the State when the callback runs, so the current value
                // is used rather than the one from construction.
                val product = (captured as State<*>).value as ProductBase
                (target as CartProductCardActions).onRemoveFromCartClick(product.id, cartType)
            }

            else -> {
                val cause = arg as Throwable
                val viewModel = target as CodeConfirmationViewModel

                // The event is sent before the error is classified, so every failure is reported
                // with isWrongCode and isProfileChanged set to false.
                viewModel.dependencies.analyticsDispatcher.dispatch(
                    RegAuthCodeAnswerEvent(
                        phoneNumber = Validators.clearPhoneNumber(captured as String),
                        congratulationType = DestinationMasker.mask(viewModel.currentState),
                        isWrongCode = false,
                        isProfileChanged = false
                    )
                )

                when (cause.toErrorType()) {
                    // An expired token routes to sign-in and clears the error flag.
                    ErrorType.ACCESS_TOKEN_EXPIRED -> {
                        viewModel.navigation.router.navigateTo(SignInScreen())
                        viewModel.setState(viewModel.currentState.copy(isErrorState = false))
                    }

                    // A wrong code flags the state and sets the help button to loading. The
                    // keyboard-hiding effect is emitted after the state update.
                    ErrorType.WRONG_CONFIRMATION_CODE -> {
                        viewModel.setState(
                            viewModel.currentState.copy(
                                isWrongCode = true,
                                isErrorState = false,
                                isHelpButtonLoading = true
                            )
                        )
                        viewModel.setEffect(AuthEffect.HideKeyboard)
                    }

                    else -> {
                        // Any other error goes to the shared error handler. As in the other
                        // branches, isErrorState ends up false.
                        viewModel.dependencies.errorHandler.showError(cause)
                        viewModel.setState(viewModel.currentState.copy(isErrorState = false))
                    }
                }
            }
        }
    }
}
