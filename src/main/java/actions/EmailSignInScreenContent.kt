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
import buttons.GradientButton
import buttons.IconButton
import buttons.borderedButton
import designsystem.AppTheme
import helpbutton.OutlinedHelpButton
import app.login.state.LoginEvent
import app.login.state.LoginState
import textfield.TextField
import textfield.TextFieldMode
import theme.LocalAppColors
import theme.emphasized

/**
 * The stateless sign-in form: every user input is passed up as a LoginEvent and everything shown
 * comes from state.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun EmailSignInScreenContent(
	state: LoginState.ContentState,
	action: (LoginEvent) -> Unit,
	footer: @Composable ColumnScope.() -> Unit,
) {
	val keyboardController = LocalSoftwareKeyboardController.current
	val scrollState = rememberScrollState()
	val focusManager = LocalFocusManager.current
	val isImeVisible = WindowInsets.isImeVisible

	// Drop focus from the fields once the keyboard has been hidden
	LaunchedEffect(key1 = isImeVisible) {
		// The effect reruns only when isImeVisible changes; focus is cleared only when the
		// keyboard has just closed, never when it opens.
		if (!isImeVisible)
			focusManager.clearFocus()
	}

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

		// Both fields and the help button are disabled while a request is loading, so input cannot
		// change under an in-flight request.
		val enabled = !state.loading

		TextField(
			value = state.email,
			onValueChange = { action(LoginEvent.EmailChanged(it)) },
			modifier = Modifier.fillMaxWidth(),
			enabled = enabled,
			error = state.emailError,
			keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Email),
			mode = TextFieldMode.Focusable,
			trailingIcon = {
				IconButton(
					onClick = { action(LoginEvent.EmailCleared) },
					content = EmailSignInContentSlots.clearEmailIcon,
				)
			},
			label = EmailSignInContentSlots.emailLabel,
		)
		Spacer(modifier = Modifier.height(height = AppTheme.dimens.contentPadding))

		// The masking is rebuilt only when the visibility flag flips; while allowPassword is true
		// the password shows as plain text.
		val visualTransformation = remember(state.allowPassword) {
			if (state.allowPassword)
				VisualTransformation.None
			else
				PasswordVisualTransformation()
		}

		TextField(
			value = state.password,
			onValueChange = { action(LoginEvent.PasswordChanged(it)) },
			modifier = Modifier.fillMaxWidth(),
			enabled = enabled,
			error = state.passwordError,
			visualTransformation = visualTransformation,
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
			mode = TextFieldMode.Focusable,
			trailingIcon = {
				IconButton(onClick = { action(LoginEvent.PasswordVisibilityToggled) }) {
					EmailSignInIconButtonContent(state)
				}
			},
			label = EmailSignInContentSlots.passwordLabel,
		)
		Spacer(modifier = Modifier.height(height = AppTheme.dimens.contentPadding))
		// The keyboard is hidden before the event is sent, so it is not left open over whatever
		// the event leads to.
		GradientButton(
			onClick = {
				keyboardController?.hide()
				action(LoginEvent.GetCode)
			},
			modifier = Modifier.fillMaxWidth(),
			loading = state.loading,
			enabled = state.buttonEnabled,
		) {
			val title = stringResource(2131820662)
			// A disabled button draws its title in the theme's disabled text color instead of the
			// inherited content color.
			val titleColor = if (state.buttonEnabled)
				LocalContentColor.current
			else
				LocalAppColors.current.button.disabledText
			@Suppress("UNCHECKED_CAST")
			val titleSemantics = remember { TestTagSemantics(0) as SemanticsPropertyReceiver.() -> Unit }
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
				action(LoginEvent.ForgotPassword)
			},
			content = EmailSignInContentSlots.forgotPasswordText,
		)
		// The weighted spacer takes all leftover height and pushes the help and phone buttons to
		// the bottom when the content is shorter than the screen.
		Spacer(modifier = Modifier.weight(1f))
		// When the help button is hidden, its trailing spacer goes with it, so no empty gap is
		// left.
		if (state.helpButtonVisible) {
			OutlinedHelpButton(
				state.helpButtonLoading,
				enabled,
				{
					keyboardController?.hide()
					action(LoginEvent.HelpButtonClicked)
				},
			)
			Spacer(modifier = Modifier.height(height = AppTheme.dimens.sectionSpacing))
		}
		borderedButton(
			onClick = {
				keyboardController?.hide()
				action(LoginEvent.SignInWithPhone)
			},
			content = EmailSignInContentSlots.signInWithPhoneText,
		)
		Spacer(modifier = Modifier.height(height = AppTheme.dimens.bottomSpacing))

		// The footer goes last, below the bottom spacing, inside the same scrolling column.
		footer()
	}
}
