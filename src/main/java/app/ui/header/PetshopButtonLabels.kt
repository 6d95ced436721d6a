/*
 * Holds the button label slots used by ExceptionsScreen. Each is a composable RowScope lambda,
 * matching a button's content parameter, that shows one string resource. The string is resolved
 * when the button composes, so it follows the current resources.
 */
package app.ui.header

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

object PetshopButtonLabels {
	val primaryButtonLabel: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.btn_add_to_cart1)) }
	val outlinedButtonLabel: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.btn_back_to_list)) }
	val secondaryButtonLabel: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.btn_try_again)) }
	val tertiaryButtonLabel: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.btn_view_saved_items)) }
}
