/*
 * Supplies the location icon and address label slots that AddressField places at its trailing end
 * and as its label.
 */
package address.form

import app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.theme.LocalColorScheme
import app.theme.LocalDimensions

object LeadingIcons {
	val leadingIconSlot: @Composable () -> Unit = {
		Icon(
			imageVector = ImageVector.vectorResource(id = R.drawable.ic_location),
			contentDescription = null,
			modifier = Modifier.padding(end = LocalDimensions.current.sizeDp12),
			tint = LocalColorScheme.current.icons.regular
		)
	}

	val leadingTextSlot: @Composable () -> Unit = {
		Text(text = stringResource(id = R.string.address))
	}
}
