package app.di.bundle

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions.LocalActionCallback
import app.compose.alignment.BiasAlignments
import app.compose.button.outlinedButton
import app.compose.lambda.ClearFocusOnImeHideEvent
import app.compose.lambda.TabRowContainer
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

    // Remembered per onEvent so the back callback is not rebuilt on every recomposition.
    BackHandler(onBack = remember(onEvent) {
        { onEvent(LoginEvent.BackClicked) }
    })

    TabRowContainer {
            // Only the form or the error placeholder is shown; the outlined button below appears
            // in both states.
            when (state) {
                is LoginState.Content -> PasswordFormContent(
                    state = state,
                    onEvent = onEvent,
                    footer = AuthComposables.PlaceholderContent,
                )

                is LoginState.Error -> ErrorPlaceholderScreen(
                    error = state.error,
                    onRetry = remember(onEvent) {
                        { onEvent(LoginEvent.Retry) }
                    },
                )
            }

            // Aligned to the top end, drawn over whichever content is shown.
            outlinedButton(
                onClick = remember(callback, onEvent) {
                    {
                        // The callback is hidden before the share event is sent, so any share UI
                        // opens after it closes.
                        with(callback) {
                            hide()
                            onEvent(LoginEvent.ShareApplicationClicked)
                        }
                    }
                },
                modifier = Modifier.align(BiasAlignments.topEnd),
                icon = AuthComposables.IconButtonContent,
            )
    }
}
