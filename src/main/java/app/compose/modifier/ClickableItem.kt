package app.compose.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A list row or button area that reacts to a tap with [onClick]. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
