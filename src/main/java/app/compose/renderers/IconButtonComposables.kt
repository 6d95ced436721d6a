/*
 * Provides one reusable BoxScope lambda that draws the light cart icon at the theme's icon size.
 */
package app.compose.renderers

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.theme.CompositionLocals.LocalColorScheme
import app.theme.CompositionLocals.LocalDimensions

/**
 * Holder for the icon button content lambda.
 */
object IconButtonComposables {
	/**
	 * With a null content description the icon is treated as decorative; its tint is the theme's
	 * primary icon color.
	 */
	val iconButtonLambda: @Composable BoxScope.() -> Unit = {
		Icon(
			painter = painterResource(R.drawable.ic_light_cart),
			contentDescription = null,
			modifier = Modifier.size(LocalDimensions.current.iconSize),
			tint = LocalColorScheme.current.icons.primary,
		)
	}
}
