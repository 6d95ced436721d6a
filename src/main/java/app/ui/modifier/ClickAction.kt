package app.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Runs [onClick] when the element is tapped (with the default ripple). */
fun Modifier.clickAction(onClick: () -> Unit): Modifier = this.clickable(onClick = onClick)
