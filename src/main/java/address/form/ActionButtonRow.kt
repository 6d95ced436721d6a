/*
 * Draws a tappable row holding a check icon and the localized choose text, and passes taps to
 * onClick. All sizes come from the theme dimensions read once at the top.
 */
package address.form

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.modifiers.clickableArea
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.adjusted
import app.theme.themed

@Composable
fun ActionButton(
	onClick: () -> Unit,
	modifier: Modifier = Modifier
) {
	val dnx = LocalDimensions.current

	// Modifier order matters: the two outer paddings sit outside the clip and click area, so taps
	// there are ignored, and the last padding adds space inside the clipped, clickable shape.
	Row(
		modifier = modifier
			.padding(horizontal = dnx.sizeDp12)
			.padding(bottom = dnx.sizeDp4)
			.clip(LocalShapes.current.button)
			.clickableArea(onClick)
			.padding(dnx.sizeDp4),
		verticalAlignment = Alignment.Top,
	) {
		// With a null description, screen readers skip the icon, so the text alone tells what the
		// row does.
		Icon(
			painter = painterResource(id = R.drawable.ic_check_vector),
			contentDescription = null,
			modifier = Modifier.size(dnx.sizeDp16),
			tint = LocalColorScheme.current.icons.primary,
		)
		Spacer(modifier = Modifier.width(dnx.sizeDp8))
		Text(
			text = stringResource(id = R.string.choose),
			style = LocalTypography.current.body.themed().adjusted(),
		)
	}
}
