package app.ui.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clips the content to the shape (the cart's auto-order card, app.address.compose). */
fun Modifier.clipShape(shape: Shape): Modifier = clip(shape)
