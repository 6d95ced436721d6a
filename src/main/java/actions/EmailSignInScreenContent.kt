/*
 * Renders the email-and-password sign-in form from a LoginState.Content snapshot and holds no
 * login data of its own. Each edit or click goes up to the caller as a LoginEvent through action,
 * and the caller is expected to send back an updated state. The fields carry the new text in their
 * events, while the buttons send plain click events. While isLoading is set, both fields and the
 * help button are disabled. The four action buttons hide the soft keyboard before sending their
 * event, but the two field icon buttons do not.
 */
package actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.button.AppGradientButton as GradientButton
import app.cart.ui2.PetshopIconButton as IconButton
import app.ui.button.AppTextButton as borderedButton
import app.theme.AppTheme
import app.ui.helpbutton.OutlinedHelpButton
import app.login.state.LoginEvent
import app.login.state.LoginState
import app.ui.textfield.PetshopTextField as TextField
import app.ui.textfield.LabelMode as TextFieldMode
import app.theme.LocalColors
import theme.emphasized

/**
 * The opt-in is required because WindowInsets.isImeVisible belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun EmailSignInScreenContent(
	state: LoginState.Content,
	action: (LoginEvent) -> Unit,
	footer: @Composable ColumnScope.() -> Unit,
) {
	val keyboardController = LocalSoftwareKeyboardController.current
	val scrollState = rememberScrollState()
	val focusManager = LocalFocusManager.current
	// This value is read during composition, so each time the keyboard shows or hides, the screen
	// recomposes and the effect below restarts with the new key.
	val isImeVisible = WindowInsets.isImeVisible

	// Drop focus from the fields once the keyboard has been hidden
	LaunchedEffect(key1 = isImeVisible) {
		// The effect also runs on the first composition, so a screen that opens with the keyboard
		// hidden calls clearFocus even when no field is focused.
		if (!isImeVisible)
			focusManager.clearFocus()
	}

	// Padding is applied after verticalScroll, so it sits inside the scrolled content and scrolls
	// away with it. The whole form can scroll when the keyboard leaves too little height.
	Column(
		modifier = Modifier
			.fillMaxSize()
			.verticalScroll(scrollState)
			.padding(AppTheme.dimens.contentPadding)
			.semantics { testTag = "email_screen_content" },
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Image(
			painter = painterResource(2131165655),
			contentDescription = null,
			modifier = Modifier
				.padding(top = AppTheme.dimens.contentPadding)
				.size(AppTheme.dimens.logoSize)
				.semantics { testTag = "email_screen_logo" },
		)
		Spacer(modifier = Modifier.height(height = AppTheme.dimens.sectionSpacing))
		Text(
			text = stringResource(2131820663),
			modifier = Modifier.semantics { testTag = "email_screen_title" },
			style = AppTheme.typography.title.emphasized(),
		)
		Spacer(modifier = Modifier.height(height = AppTheme.dimens.contentPadding))

		// This single flag disables both fields and the help button during a request. The get-code
		// button is instead driven by isGetCodeButtonEnabled and shows isLoading as its own
		// spinner state.
		val enabled = !state.isLoading

		TextField(
			value = state.email,
			onValueChange = { action(LoginEvent.AfterEmailChange(it)) },
			modifier = Modifier.fillMaxWidth(),
			enabled = enabled,
			isError = state.isEmailError,
			keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Email),
			labelMode = TextFieldMode.Auto,
			trailingIcon = {
				IconButton(
					onClick = { action(LoginEvent.OnEmailIconClick) },
					content = EmailSignInContentSlots.clearEmailIcon,
				)
			},
			label = EmailSignInContentSlots.emailLabel,
		)
		Spacer(modifier = Modifier.height(height = AppTheme.dimens.contentPadding))

		// Keying remember on the visibility flag means a new PasswordVisualTransformation is built
		// only when the flag flips, not on every keystroke recomposition.
		val visualTransformation = remember(state.isPasswordVisible) {
			if (state.isPasswordVisible)
				VisualTransformation.None
			else
				PasswordVisualTransformation()
		}

		TextField(
			value = state.password,
			onValueChange = { action(LoginEvent.AfterPasswordChange(it)) },
			modifier = Modifier.fillMaxWidth(),
			enabled = enabled,
			isError = state.isPasswordError,
			visualTransformation = visualTransformation,
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
			labelMode = TextFieldMode.Auto,
			trailingIcon = {
				IconButton(onClick = { action(LoginEvent.OnPasswordIconClick) }) {
					// The icon reads the same isPasswordVisible flag as the transformation above,
					// so the icon and the masking always switch together.
					EmailSignInIconButtonContent(state)
				}
			},
			label = EmailSignInContentSlots.passwordLabel,
		)
		Spacer(modifier = Modifier.height(height = AppTheme.dimens.contentPadding))
		// The keyboard controller can be null, so the call is safe-guarded. When it is null, the
		// event is still sent.
		GradientButton(
			onClick = {
				keyboardController?.hide()
				action(LoginEvent.OnGetCodeClick)
			},
			modifier = Modifier.fillMaxWidth(),
			isLoading = state.isLoading,
			enabled = state.isGetCodeButtonEnabled,
		) {
			val title = stringResource(2131820662)
			// When the button is disabled, its title falls back to the theme hint color instead of
			// the inherited content color.
			val titleColor = if (state.isGetCodeButtonEnabled)
				LocalContentColor.current
			else
				LocalColors.current.text.hint
			// The semantics lambda is remembered once, so the same instance is passed to the
			// modifier on every recomposition.
			@Suppress("UNCHECKED_CAST")
			val titleSemantics: SemanticsPropertyReceiver.() -> Unit = remember { { testTag = "email_screen_get_code_button_title" } }
			Text(
				text = title,
				modifier = Modifier.semantics(mergeDescendants = false, properties = titleSemantics),
				color = titleColor,
			)
		}
		Spacer(modifier = Modifier.height(height = AppTheme.dimens.buttonSpacing))
		borderedButton(
			onClick = {
				keyboardController?.hide()
				action(LoginEvent.OnRestorePasswordClick)
			},
			content = EmailSignInContentSlots.forgotPasswordText,
		)
		Spacer(modifier = Modifier.weight(1f))
		// The spacer is inside the condition, so hiding the help button also removes its gap above
		// the phone sign-in button.
		if (state.isHelpButtonVisible) {
			// The arguments are positional: the enabled state, the loading state, then the click
			// handler.
			OutlinedHelpButton(
				enabled,
				state.isHelpButtonLoading,
				{
					keyboardController?.hide()
					action(LoginEvent.OnHelpButtonClick)
				},
			)
			Spacer(modifier = Modifier.height(height = AppTheme.dimens.sectionSpacing))
		}
		borderedButton(
			onClick = {
				keyboardController?.hide()
				action(LoginEvent.OnLoginWithSmsClick)
			},
			content = EmailSignInContentSlots.signInWithPhoneText,
		)
		Spacer(modifier = Modifier.height(height = AppTheme.dimens.bottomSpacing))

		// The footer runs in this ColumnScope, so it is laid out as the last child after the
		// bottom spacing and scrolls with the form.
		footer()
	}
}
