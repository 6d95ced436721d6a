/*
 * Draws the login screen inside TabRowContainer. It shows the password form or an error
 * placeholder, depending on state, and adds a close button at the top-end corner. Every user
 * action becomes a LoginEvent sent through onEvent, and the screen keeps no state of its own.
 */
package app.di.bundle

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController as LocalActionCallback
import androidx.compose.ui.Alignment as BiasAlignments
import app.cart.ui2.outlinedButton
import app.compose.lambda.ClearFocusOnImeHideEvent
import app.compose.lambda.AuthorizationLayout as TabRowContainer
import app.ui.buttons.PasswordFormContent
import app.functions2.ErrorPlaceholderScreen
import app.login6.LoginEvent
import app.login6.LoginState

@Composable
fun AuthorizationScreen(
    state: LoginState,
    onEvent: (LoginEvent) -> Unit,
) {
    val callback = LocalActionCallback.current

    ClearFocusOnImeHideEvent()

    // System back acts like the close button. Remembering on onEvent keeps the same lambda across
    // recompositions until onEvent changes.
    BackHandler(onBack = remember(onEvent) {
        { onEvent(LoginEvent.OnCloseClick) }
    })

    TabRowContainer {
            // The error branch retries by sending OnLoginButtonClick rather than a separate retry
            // event.
            when (state) {
                is LoginState.Content -> PasswordFormContent(
                    state = state,
                    action = onEvent,
                    footer = AuthComposables.PlaceholderContent,
                )

                is LoginState.Error -> ErrorPlaceholderScreen(
                    error = state.error,
                    onRefreshClick = remember(onEvent) {
                        { onEvent(LoginEvent.OnLoginButtonClick) }
                    },
                )
            }

            // Modifier.align comes from TabRowContainer's box scope and pins the button to the
            // top-end corner.
            outlinedButton(
                onClick = remember(callback, onEvent) {
                    {
                        with(callback) {
                            // The keyboard controller can be null, in which case hiding is
                            // skipped. The keyboard is always hidden before the close event is
                            // sent.
                            this?.hide()
                            onEvent(LoginEvent.OnCloseClick)
                        }
                    }
                },
                modifier = Modifier.align(BiasAlignments.TopEnd),
                content = AuthComposables.IconButtonContent,
            )
    }
}
