/*
 * Lays out a tappable row whose title fills the free width and whose arrow icon sits at the end
 * edge. Any tap on the row calls onClick.
 */
package app.compose.renderers

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.compose.modifier.clickableItem
import app.compose.text.asString
import app.productdetail.state.ProductButton
import app.theme.CompositionLocals.LocalColorScheme
import app.theme.CompositionLocals.LocalDimensions
import app.theme.CompositionLocals.LocalTextStyle
import app.theme.medium
import app.theme.primary

/**
 * Clickable row showing the button's text with a trailing icon.
 */
@Composable
fun WeightedButtonSection(
	button: ProductButton,
	onClick: () -> Unit
) {
	// clickableItem comes before padding, so the padded area also counts as part of the tap
	// target.
	Row(
		modifier = Modifier
			.clickableItem(onClick)
			.padding(LocalDimensions.current.sizeDp16),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// weight(1f) gives the title all the width the icon leaves, which pushes the icon to the
		// end; title() is resolved to text with asString.
		Text(
			text = button.title().asString(),
			modifier = Modifier.weight(1f),
			style = LocalTextStyle.current.body.medium().primary(),
		)
		// The icon has a null description, so it is decorative, and it is tinted with the accent
		// color rather than the text color.
		Icon(
			painter = painterResource(R.drawable.ic_arrow_right),
			contentDescription = null,
			tint = LocalColorScheme.current.accents.primary,
		)
	}
}
