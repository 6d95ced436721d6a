/*
 * Draws a login-style form as one column: a title, an email field, a continue button with a
 * loading state, a note, an optional help button, a text button and the footer the caller passes
 * in. The state only decides what is shown, enabled, marked as an error or loading. Every user
 * action reaches the caller as a LoginEvent through the single action callback. The handler
 * objects are remembered and keyed on the keyboard controller and the action, so they are rebuilt
 * only when one of those changes.
 */
package app.callback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.login5.FormState
import app.login5.LoginEvent
import app.theme.LocalDimensions
import app.theme.LocalTypography
import theme.emphasized
import app.theme.tokens.secondary
import app.ui.button.AppGradientButton as PetshopGradientButton
import app.cart.ui2.PetshopIconButton
import app.ui.button.PetshopTextButton
import app.ui.helpbutton.SecondaryButton
import app.ui.loader.Loader
import app.ui.textfield.PetshopTextField

private val defaultState = FormState.Content()

@Composable
fun BrariLioScreenContent(
    state: FormState.Content,
    action: (LoginEvent) -> Unit,
    footer: @Composable ColumnScope.() -> Unit
) {
    // The controller can be null, so the shown handlers call hide through a safe call and still
    // send their event when there is no keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .padding(horizontal = LocalDimensions.current.screenPadding)
            .padding(bottom = LocalDimensions.current.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val title = stringResource(2131821222)
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = LocalTypography.current.title.emphasized(),
        )
        Spacer(Modifier.height(LocalDimensions.current.screenPadding))
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
        // When the IME action fires, the keyboard is hidden first and then
        // LoginEvent.OnButtonClick is sent.
        val onDone = remember(keyboardController, action) { KeyboardActionsHandler(keyboardController, action) }
        val keyboardActions = KeyboardActions(onDone = onDone)
        // Kind 0 casts each new text value to String and sends it as LoginEvent.TextChanged.
        val onEmailChange = remember(action) { ActionCallback(0, action) }
        // The field is disabled while state.isLoading is true, so its text cannot change while a
        // request is running.
        PetshopTextField(
            value = state.inputField,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isLoading,
            isError = state.isInputFieldError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            // the build's PetshopTextField has no trailingIconMode (its trailing icon takes focus as is): trailingIconMode = TrailingIconMode.Focusable,
            trailingIcon = {
                val onIconClick = remember(action) { ActionInvoker(0, action) }
                PetshopIconButton(onClick = onIconClick, content = iconButtonContent)
            },
            placeholder = emailPlaceholder,
        )
        Spacer(Modifier.height(LocalDimensions.current.screenPadding))
        val onContinue = remember(keyboardController, action) { GradientButtonHandler(keyboardController, action) }
        PetshopGradientButton(
            onClick = onContinue,
            enabled = state.isButtonEnabled,
        ) {
            // While loading, the loader takes the place of the button label, but the button's
            // enabled flag still comes only from isButtonEnabled.
            if (state.isLoading) {
                Loader()
            } else {
                Text(stringResource(2131820987))
            }
        }
        Spacer(Modifier.height(LocalDimensions.current.buttonSpacing))
        Text(
            text = stringResource(2131821395),
            style = LocalTypography.current.body.emphasized().secondary(),
        )
        // This weighted spacer takes up the leftover height and pushes the help button, the text
        // button and the footer toward the bottom.
        Spacer(Modifier.fillMaxWidth().weight(1f))
        if (state.isHelpButtonVisible) {
            val onSecondaryClick = remember(keyboardController, action) { SecondaryButtonHandler(keyboardController, action) }
            SecondaryButton(onClick = onSecondaryClick, modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(LocalDimensions.current.buttonSpacing))
        }
        // Kind 0 hides the keyboard and then sends LoginEvent.OnLoginClick.
        val onTextButtonClick = remember(keyboardController, action) { CodeFieldActionHandler(keyboardController, 0, action) }
        PetshopTextButton(onClick = onTextButtonClick, content = textButtonContent)
        Spacer(Modifier.height(LocalDimensions.current.sectionSpacing))
        // The footer runs in ColumnScope after the section spacing, so it is always the last item.
        footer()
    }
}
