/*
 * Dispatches on the handler's kind, casting its target and the single argument p1 to what each
 * branch needs. The error branch rebuilds a login form's state from a throwable, either as an
 * inline error that keeps the typed phone or as a content state flagged with the error. Other
 * branches toggle a view's visibility or write a formatted countdown into a code-confirmation
 * state, returning Unit.
 */
package app.product

import android.view.View
import app.errors.ConnectionErrors
import app.errors.ErrorType
import app.screen.events.StateCasts
import ralvefen.RalveFenBottomSheet
import app.core.TimeFormatter
import app.auth.state.CodeConfirmationViewState
import brarilio.screen.BrariLioViewModel
import app.login5.FormState
import brarilio.state.toContent
import ru.midabex.app.feature_login.code_confirmation.screen.CodeConfirmationViewModel
import ru.teldevex.petshop.core_ui.product.EditProductCountButton

// The branches of ViewActionHandler.invoke that R8 merged in from other parts' lambdas, moved aside and out of the
// build for good: nothing builds a ViewActionHandler of these kinds, and each needs what is declared nowhere (kind 1:
// EditProductCountButtonBinding; kind 2: StateCasts, ConnectionErrors, BrariLioViewModel.updateState/lastError; kind 6:
// a buttonLayout in RalveFenBottomSheet's binding; the rest: TimeFormatter, CodeConfirmationViewState.isCodeExpired, while
// CodeConfirmationViewModel's own timer sets codeLifetime). Kinds 0 and 3-5 are built in ViewActionHandler.
private fun ViewActionHandler.otherKinds(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                (target as EditProductCountButton)
                    .binding.noMoreText.run {
                        // p1 must be a Boolean: true shows the "no more" text, false hides it with
                        // GONE, so it takes no space in the layout.
                        visibility = if (p1 as Boolean) View.VISIBLE else View.GONE
                    }
            }

            2 -> {
                val e = p1 as Throwable
                val shouldShowErrorInline = StateCasts.isInlineError(e)
                val viewModel = target as BrariLioViewModel
                if (shouldShowErrorInline) {
                    // Inline errors carry the current phone and its validity, so the field shows
                    // the error under what was typed.
                    val currentState = viewModel.currentState() as FormState
                    viewModel.updateState(
                        FormState.Error(
                            e,
                            currentState.phone,
                            currentState.isPhoneValid
                        )
                    )
                } else {
                    val currentState = viewModel.currentState() as FormState
                    val state = currentState.toContent()
                    // When toContent gives null, the current state is set again unchanged, without
                    // the error, loading or network flags.
                    val newState = state?.copy(
                        isNetworkError = ConnectionErrors.isConnectionError(e) || StateCasts.errorCode(e) == ErrorType.CANNOT_IDENTIFY_USER,
                        showError = true,
                        isLoading = false,
                        cannotSendMessage = false
                    )
                        ?: currentState
                    viewModel.updateState(newState)
                    // A wrong refresh token is shown only through the state above; any other error
                    // also goes to the app's error handler and is kept as lastError.
                    if (StateCasts.errorCode(e) != ErrorType.WRONG_REFRESH_TOKEN) {
                        viewModel.dependencies.errorHandler.handle(e)
                        viewModel.lastError = e
                    }
                }
                Unit
            }

            6 -> {
                (target as RalveFenBottomSheet).binding.buttonLayout.buttonContainer.visibility = View.GONE
                Unit
            }

            else -> {
                val viewModel = target as CodeConfirmationViewModel
                val state = viewModel.currentState() as CodeConfirmationViewState
                // p1 must be a Long; each value written here also sets isCodeExpired to false, so
                // while values arrive the code reads as not expired.
                val formattedTime = TimeFormatter.formatTime(p1 as Long)
                viewModel.updateState(
                    state.copy(
                        codeLifetime = formattedTime,
                        isCodeExpired = false
                    )
                )
                Unit
            }
        }
}
