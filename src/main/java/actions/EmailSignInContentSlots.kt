package actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import ru.teldevex.petshop.R

/**
 * The e-mail sign-in form's fixed slots (written from EmailSignInScreenContent, which passes them): the
 * fields' labels, the e-mail field's clear icon and the two text buttons' titles. Kept as values so each
 * recomposition passes the same instances.
 */
internal object EmailSignInContentSlots {

	val clearEmailIcon: @Composable () -> Unit = {
		Icon(painterResource(R.drawable.ic_close), null, Modifier.semantics { testTag = "email_screen_clear_email" })
	}

	val emailLabel: @Composable () -> Unit = {
		Text(stringResource(R.string.email_sign_in_email_hint))
	}

	val passwordLabel: @Composable () -> Unit = {
		Text(stringResource(R.string.email_sign_in_password_hint))
	}

	val forgotPasswordText: @Composable RowScope.() -> Unit = {
		Text(stringResource(R.string.email_sign_in_forgot_password), Modifier.semantics { testTag = "email_screen_forgot_password" })
	}

	val signInWithPhoneText: @Composable RowScope.() -> Unit = {
		Text(stringResource(R.string.email_sign_in_with_phone), Modifier.semantics { testTag = "email_screen_sign_in_with_phone" })
	}
}
