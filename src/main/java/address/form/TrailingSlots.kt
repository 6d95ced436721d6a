/*
 * Supplies the location icon and city label slots for CityField. The icon matches the one in
 * LeadingIcons, so a change to one is not applied to the other.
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

object TrailingSlots {
	val trailingIconSlot: @Composable () -> Unit = {
		Icon(
			imageVector = ImageVector.vectorResource(id = R.drawable.ic_location),
			contentDescription = null,
			modifier = Modifier.padding(end = LocalDimensions.current.sizeDp12),
			tint = LocalColorScheme.current.icons.regular
		)
	}

	/**
	 * The city string is read at composition, so it follows the current locale.
	 */
	val trailingTextSlot: @Composable () -> Unit = {
		Text(text = stringResource(id = R.string.city))
	}
}
