package app.compose.renderers

import androidx.compose.runtime.Composable

/**
 * Holder for the dialog content lambda.
 */
object DialogComposables {
	// Intentionally empty content
	val emptyContentLambda: @Composable () -> Unit = {}
}
