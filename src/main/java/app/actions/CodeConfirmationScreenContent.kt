/*
 * Renders the code-confirmation screen from a CodeConfirmationViewState and reports each user
 * interaction upward as an AuthAction through the action callback. The only state kept here is
 * scroll, focus and keyboard handles. Data flows one way: the caller supplies state, taps and
 * edits become actions, and new state arriving through recomposition changes what is shown. The
 * code field is focused once shortly after first composition, and gaining focus raises the
 * software keyboard. The caller's footer is placed last, below the sign-in text button.
 */
package app.actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.delay
import app.auth.state.AuthAction
import app.auth.state.CodeConfirmationViewState
import app.theme.AppTheme
import app.theme.tokens.LocalDimensions
import app.theme.tokens.LocalTypography
import app.theme.tokens.accent
import app.theme.tokens.disabled
import app.theme.tokens.primary
import app.theme.tokens.secondary
import app.theme.tokens.semiBold
import app.ui.button.PetshopTextButton
import app.ui.help.HelpButton
import app.ui.loader.Loader
import app.ui.modifier.clickableWithoutRipple
import app.ui.textfield.LabelMode
import app.ui.textfield.PetshopTextField
import androidx.compose.material3.TextFieldDefaults as PetshopTextFieldDefaults

@Composable
fun CodeConfirmationScreenContent(
    state: CodeConfirmationViewState,
    action: (AuthAction) -> Unit,
    footer: @Composable ColumnScope.() -> Unit
) {
    val scrollState = rememberScrollState()
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the effect below and the field's
    // focusRequester modifier refer to the same instance.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, this effect runs once when the screen enters composition, not on each state
    // change. It waits 250 ms and then requests focus on the code field, whose onFocusChanged
    // handler then shows the keyboard.
    LaunchedEffect(Unit) {
        delay(250)
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(AppTheme.dimensions.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131820899),
            modifier = Modifier
                .padding(top = AppTheme.dimensions.titleTopPadding)
                .semantics { testTag = "code_confirmation_title" },
            style = AppTheme.typography.headline,
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.screenPadding))

        // Only the enabled flag and the text style use this local value; the Done handler and the
        // trailing icon read state.isCodeChecking directly.
        val isCodeChecking = state.isCodeChecking
        // While a check is running, the field is disabled and uses the disabled body style. Each
        // edit is sent as AuthAction.CodeEntered, so the shown text changes only when the caller
        // passes back a new state.code.
        PetshopTextField(
            value = state.code,
            enabled = !isCodeChecking,
            labelMode = LabelMode.Always,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(onDone = {
                if (!state.isCodeChecking) {
                    // Pressing Done clears focus and hides the keyboard only when no check is
                    // running; during a check it does nothing.
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            }),
            colors = PetshopTextFieldDefaults.colors(
                focusedIndicatorColor = AppTheme.colors.text.accent
            ),
            textStyle = if (isCodeChecking)
                AppTheme.typography.body.disabled()
            else
                AppTheme.typography.body.primary(),
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { if (it.isFocused) keyboardController?.show() }
                .semantics { testTag = "code_confirmation_input" },
            onValueChange = { action(AuthAction.CodeEntered(it)) },
            // Progress indicator while the entered code is being checked
            trailingIcon = {
                if (state.isCodeChecking) {
                    Loader(
                        modifier = Modifier.padding(end = LocalDimensions.current.screenPadding)
                    )
                }
            },
            label = {
                Text(text = state.codeFieldLabel())
            },
            isError = state.isError,
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.screenPadding))

        // The prefix text gets a trailing space so it stays apart from the destination value,
        // which follows it in semi-bold.
        Row(
            modifier = Modifier.semantics { testTag = "code_confirmation_destination" }
        ) {
            Text(
                text = stringResource(2131820902) + " ",
                style = AppTheme.typography.body,
            )
            Text(
                text = state.destination,
                style = AppTheme.typography.body.semiBold(),
            )
        }

        // The label comes from the destination type. A tap sends NavigateToChangeAddress and shows
        // no ripple.
        Text(
            text = state.destinationType.changeButtonText(),
            modifier = Modifier
                .clickableWithoutRipple(onClick = { action(AuthAction.NavigateToChangeAddress) })
                .padding(AppTheme.dimensions.changeButtonPadding)
                .semantics { testTag = "code_confirmation_change_destination" },
            style = AppTheme.typography.label.accent(),
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.resendSpacing))

        Box {
            // The two branches cover every case. While a resend is loading, only a loader is
            // shown. Otherwise the resend button appears; it is enabled and accent-styled only
            // when isResendAvailable, and uses the secondary body style when it is not.
            when {
                state.isResendLoading -> Loader()
                !state.isResendLoading -> {
                    TextButton(
                        onClick = { action(AuthAction.RepeatCodeSend) },
                        modifier = Modifier.semantics { testTag = "code_confirmation_resend_button" },
                        enabled = state.isResendAvailable,
                    ) {
                        Text(
                            text = state.resendButtonText(),
                            modifier = Modifier.semantics { testTag = "code_confirmation_resend_text" },
                            style = if (state.isResendAvailable)
                                LocalTypography.current.label.accent()
                            else
                                LocalTypography.current.body.secondary(),
                        )
                    }
                }
            }
        }
        // The weighted spacer takes up the column's remaining height, which pushes the help and
        // sign-in controls toward the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The help button shows when either flag is true. For example, with isHelpVisible false
        // but isResendAvailable true, it is still shown.
        if (state.isHelpVisible || state.isResendAvailable) {
            HelpButton(
                onClick = { action(AuthAction.OnHelpClick) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.dimensions.helpSpacing))

        // The keyboard is hidden before SignIn is sent, so it is gone before the caller reacts to
        // the action.
        PetshopTextButton(
            onClick = {
                keyboardController?.hide()
                action(AuthAction.SignIn)
            }
        ) {
            Text(
                text = stringResource(2131821411),
                modifier = Modifier.semantics { testTag = "code_confirmation_secondary_text" },
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.dimensions.footerSpacing))
        // The footer runs in this Column's scope, so it can use column modifiers such as weight,
        // and it is laid out after all the content above.
        footer()
    }
}
