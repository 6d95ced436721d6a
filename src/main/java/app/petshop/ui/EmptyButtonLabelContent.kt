package app.petshop.ui

import androidx.compose.runtime.Composable

// Draws nothing.
@Composable
internal fun EmptyButtonLabelContent() {
}
