/*
 * Cross-fades a shadowed, padded box holding a full-size cart row for one product, driven by a
 * boolean flag. When the flag is false nothing is drawn, so the caller's modifier only places an
 * empty slot.
 */
package app.compose.renderers

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import app.product5.ProductBase
import app.cart.ui3.ProductCartRow
import app.cart.ui3.ProductCartActions
import app.theme.CompositionLocals.LocalColorScheme
import app.theme.CompositionLocals.LocalDimensions

/**
 * Floating cart buttons section that displays cart controls when available.
 */
object FloatingCartButtonsSection {
	/**
	 * Placement comes from the caller's modifier, while product and actions go straight to the
	 * cart row.
	 */
	@Composable
	fun FloatingCartButtons(
		modifier: Modifier,
		showBottom: Boolean,
		product: ProductBase,
		actions: ProductCartActions,
	) {
		// Crossfade animates between the two values of showBottom; the label only names the
		// animation.
		Crossfade(
			targetState = showBottom,
			modifier = modifier,
			label = "Floating cart buttons",
		) { visible ->
			if (visible) {
				// Shadow comes before background so it outlines the rectangle; padding comes last
				// to inset the row.
				Box(
					modifier = Modifier
						.shadow(LocalDimensions.current.shadowElevation)
						.background(LocalColorScheme.current.background, RectangleShape)
						.padding(LocalDimensions.current.sizeDp16),
				) {
					// With isCompact false and the theme's button height as its minimum, the row
					// keeps full button size.
					ProductCartRow(
						product = product,
						cartActions = actions,
						modifier = Modifier.defaultMinSize(minHeight = LocalDimensions.current.buttonHeight),
						isCompact = false,
					)
				}
			}
		}
	}
}
