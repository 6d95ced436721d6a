/*
 * Provides the localized entrance, floor and intercom label texts that EntranceFields passes to
 * its three inputs, in that order.
 */
package address.form

import app.R
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object SlotIcons {
	val iconOne: @Composable () -> Unit = {
		Text(text = stringResource(id = R.string.entrance))
	}

	val iconTwo: @Composable () -> Unit = {
		Text(text = stringResource(id = R.string.floor))
	}

	val iconThree: @Composable () -> Unit = {
		Text(text = stringResource(id = R.string.intercom))
	}
}
