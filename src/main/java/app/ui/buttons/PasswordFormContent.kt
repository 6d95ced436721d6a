/*
 * Draws a password-change form as a stateless Compose column: every value shown comes from the
 * passed LoginState.Content, and every user action goes out as a LoginEvent through action. The
 * screen therefore changes only when the caller supplies a new state. Two password fields feed
 * that state and a gradient button submits it, while optional help, refresh and the caller's
 * footer sit at the bottom.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import ru.teldevex.petshop.R
import app.ui.button.AppGradientButton as PetshopGradientButton
import app.cart.ui2.PetshopIconButton
import app.cart.ui2.outlinedButton
import app.login6.LoginEvent
import app.login6.LoginState
import app.theme.LocalDimensions
import app.theme.LocalTypography
import theme.emphasized as asTextStyle
import app.ui.helpbutton.OutlinedHelpButton
import app.ui.loader.Loader as PetshopProgressIndicator
import app.ui.textfield.PetshopTextField

private val repeatPasswordDefault = LoginState.Content(
    repeatPasswordLabel = "Повторите пароль"
)

@Composable
fun PasswordFormContent(
    state: LoginState.Content,
    action: (LoginEvent) -> Unit,
    footer: @Composable () -> Unit
) {
    // Read once per composition; the keyboard controller can be null, so each hide call below uses
    // a safe call and still dispatches its event when there is no controller.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val dimensions = LocalDimensions.current

    Column(
        Modifier
            .fillMaxSize()
            .padding(dimensions.sizeDp16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(dimensions.titleTopPadding))
        // Screen title
        Text(
            text = stringResource(R.string.change_password_title),
            style = LocalTypography.current.title.asTextStyle()
        )
        Spacer(Modifier.height(dimensions.sizeDp16))
        // Keyed on the visibility flag, so the transformation is rebuilt only when the flag flips,
        // not on each recomposition; true gives None and shows plain text, false masks it.
        val passwordTransformation = remember(state.isPasswordVisible) {
            if (state.isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation()
        }
        // Controlled field: it shows state.password and reports each edit as OnPasswordChanged, so
        // typed text appears only after the caller feeds it back in the next state. Next on the
        // keyboard moves focus down to the repeat field.
        PetshopTextField(
            value = state.password,
            onValueChange = { action(LoginEvent.OnPasswordChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isLoading,
            isError = state.isPasswordError,
            visualTransformation = passwordTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            // the build's PetshopTextField has no focusMode (its trailing icon takes focus as is): focusMode = TextFieldFocusMode.Focusable,
            trailingIcon = {
                PetshopIconButton(onClick = { action(LoginEvent.OnPasswordIconClick) }) {
                    // Builds the icon holder from the current state and calls its composable
                    // invoke at once; the click only sends OnPasswordIconClick, and the icon swaps
                    // when a new state changes isPasswordVisible.
                    PasswordIconContent(state = state)()
                }
            },
            label = { Text(state.passwordLabel) },
            // the build's PetshopTextField has no supportingText: supportingText = { Text(stringResource(R.string.password_requirements)) }
        )
        Spacer(Modifier.height(dimensions.sizeDp16))
        val repeatPasswordTransformation = remember(state.isRepeatPasswordVisible) {
            if (state.isRepeatPasswordVisible) VisualTransformation.None else PasswordVisualTransformation()
        }
        // Mirrors the first field for the repeated password; Done hides the keyboard and sends
        // OnButtonClick, the same two steps the submit button runs.
        PetshopTextField(
            value = state.repeatPassword,
            onValueChange = { action(LoginEvent.OnRepeatPasswordChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isLoading,
            isError = state.isRepeatPasswordError,
            visualTransformation = repeatPasswordTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    action(LoginEvent.OnButtonClick)
                }
            ),
            // the build's PetshopTextField has no focusMode (its trailing icon takes focus as is): focusMode = TextFieldFocusMode.Focusable,
            trailingIcon = {
                PetshopIconButton(onClick = { action(LoginEvent.OnRepeatPasswordIconClick) }) {
                    RepeatIconContent(state = state)()
                }
            },
            label = { Text(state.repeatPasswordLabel) }
        )
        Spacer(Modifier.height(dimensions.sizeDp16))
        // Its enabled flag comes from isButtonEnabled alone, while the text fields are disabled by
        // isLoading.
        PetshopGradientButton(
            onClick = {
                keyboardController?.hide()
                action(LoginEvent.OnButtonClick)
            },
            enabled = state.isButtonEnabled,
        ) {
            // During loading the caption is replaced by the progress indicator inside the same
            // button.
            if (state.isLoading) {
                PetshopProgressIndicator()
            } else {
                // Submit button caption
                Text(stringResource(R.string.password_update_button))
            }
        }
        // The weighted spacer takes all height left in the full-size column, pushing the help and
        // refresh buttons and the footer to the bottom edge.
        Spacer(Modifier.fillMaxWidth().weight(1f))
        // The help button and its spacing are composed only when isHelpButtonVisible is set; the
        // button is disabled during loading.
        if (state.isHelpButtonVisible) {
            OutlinedHelpButton(
                isVisible = state.isHelpButtonLoading,
                isEnabled = !state.isLoading,
                onClick = {
                    keyboardController?.hide()
                    action(LoginEvent.OnHelpButtonClick)
                },
            )
            Spacer(Modifier.height(dimensions.helpSpacing))
        }
        // Sends OnRefreshClick after hiding the keyboard; unlike the help button it is passed no
        // enabled flag here.
        outlinedButton(
            onClick = {
                keyboardController?.hide()
                action(LoginEvent.OnRefreshClick)
            }
        ) {
            Text(stringResource(R.string.password_help))
        }
        Spacer(Modifier.height(dimensions.bottomSpacing))
        // The caller's footer is drawn last, below the bottom spacing.
        footer()
    }
}
