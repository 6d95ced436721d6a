/*
 * Holds the back-icon content as a single shared composable lambda for IconButton.
 */
package app.privacypolicy

import androidx.compose.runtime.Composable

internal val topBarLambda: @Composable () -> Unit = { ComposableContent() }
