package app.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Runs [onClick] when the element is tapped (with the default ripple). */
fun Modifier.clickAction(onClick: () -> Unit): Modifier = this.clickable(onClick = onClick)

/** The app's tappable element (the cart's bonuses card): runs [onClick] on tap, with the default ripple. */
fun Modifier.appClickable(onClick: () -> Unit): Modifier = this.clickable(onClick = onClick)
