/*
 * Supplies two lazy-list item lambdas that both draw a full-width divider with the theme's
 * sizeDp16.
 */
package app.compose.renderers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.lambda.DividerWithDefaults
import app.theme.CompositionLocals.LocalDimensions

/**
 * Holder for list item content lambdas; both draw a full-width divider.
 */
object ListItemComposables {
	/**
	 * Held as a val, so every item that uses it gets the same lambda instance.
	 */
	val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
		DividerWithDefaults(
			Modifier.fillMaxWidth(),
			LocalDimensions.current.sizeDp16,
		)
	}

	/**
	 * Same body as spacerItemLambda, but a separate instance; editing one leaves the other
	 * unchanged.
	 */
	val dividerItemLambda: @Composable LazyItemScope.() -> Unit = {
		DividerWithDefaults(
			Modifier.fillMaxWidth(),
			LocalDimensions.current.sizeDp16,
		)
	}
}
