/*
 * Runs one of several unrelated screen actions with a single argument, choosing the branch by the
 * integer kind set at construction. Each branch casts both target and argument to the types it
 * expects, so the caller must pair kind, target and argument correctly; a mismatch throws
 * ClassCastException when invoked. Side-effect branches return Unit, while kind 4 returns a newly
 * built PromoCode.
 */
package app.product

import app.callcenter.CallCityArgs
import app.callcenter.CallCityPickerSheet
import app.callcenter2.CallCenterNavigator
import app.cart3.CartDetails
import app.cart3.DeliveryType2
import app.cart3.PromoCode
import app.catalog.filters.RangeType
import app.errors.ErrorType
import app.screen.events.StateCasts
import app.map.GeoPoint
import ralvefen.RalveFenBottomSheet
import app.productdetail.state.ProductEvent
import app.auth.state.AuthEffect
import app.auth.state.CodeConfirmationViewState
import feature.login.registration.RegistrationViewModel
import feature.login.registration.state.RegistrationState
import feature.login.registration.state.toRegistrationContent
import ru.midabex.app.feature_login.code_confirmation.screen.CodeConfirmationViewModel

/**
 * Single-argument callback; [kind] selects which screen action is performed on [target].
 */
class ActionHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 through 5, including negative values, falls to the code-confirmation
        // error branch at the end.
        return when (kind) {
            0 -> {
                (target as ProductsFiltersBottomSheet).viewModel
                    .dispatch(FilterEvent.RangeValueRemoved(p1 as RangeType))
                Unit
            }

            1 -> {
                CallCenterNavigator().show(
                    (target as CallCityPickerSheet).s(),
                    p1 as CallCityArgs
                )
                // Z() is called on the picker sheet only after the navigator has been shown with
                // that sheet's s() result.
                target.Z()
                Unit
            }

            2 -> {
                val e = p1 as Throwable
                // Inline errors stay on the registration form as an Error state; all other errors
                // reset the form and go to the shared error handler.
                val shouldShowErrorInline = StateCasts.isInlineError(e)
                val viewmodel = target as RegistrationViewModel
                if (shouldShowErrorInline) {
                    val state = viewmodel.currentState() as RegistrationState
                    // The Error state carries over name, phone, code and password, so the user's
                    // input survives; this path does not pass the throwable to the error handler.
                    viewmodel.updateState(
                        RegistrationState.Error(
                            state.name,
                            state.phone,
                            state.code,
                            state.password,
                            e
                        )
                    )
                } else {
                    val state = viewmodel.currentState() as RegistrationState
                    // If the state cannot be converted to content, the current state is applied
                    // again unchanged.
                    val newState = state.toRegistrationContent()?.copy(
                        showError = false
                    ) ?: state
                    viewmodel.updateState(newState)
                    viewmodel.dependencies.errorHandler.handle(e)
                }
                Unit
            }

            3 -> (target as (Any?) -> Unit)(ProductEvent.OnTypeClick(p1 as DeliveryType2))
            4 -> (target as CartDetails).run {
                promoCode.let {
                    // A missing promo code, or any missing field, becomes an empty string, so this
                    // branch never returns null.
                    PromoCode(it?.code ?: "", it?.description ?: "", it?.title ?: "")
                }
            }

            5 -> {
                (target as RalveFenBottomSheet)
                    .run {
                        // p1 must be a non-null GeoPoint. It is stored as lastPosition first, and
                        // the map moves only when mapView exists, keeping currentZoom.
                        val point = p1 as GeoPoint?
                        lastPosition = point
                        mapView?.moveTo(
                            point!!,
                            currentZoom
                        )
                    }
                Unit
            }

            else -> {
                val e = p1 as Throwable
                val viewModel = target as CodeConfirmationViewModel
                val state = viewModel.currentState() as CodeConfirmationViewState
                // Only the INCORRECT_SMS_CODE error type marks the code as wrong. Every error
                // still clears loading, hides the keyboard and reaches the error handler.
                val isWrongCode = StateCasts.errorCode(e) == ErrorType.INCORRECT_SMS_CODE
                viewModel.updateState(state.copy(isLoading = false, isWrongCode = isWrongCode))
                viewModel.sendEffect(AuthEffect.HideKeyboard)
                viewModel.dependencies.errorHandler.handle(e)
                Unit
            }
        }
    }
}
