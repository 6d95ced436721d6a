package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A tappable area: runs [onClick] on tap, with the theme's press feedback. */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = this.clickable(onClick = onClick)

/** Runs [onClick] on tap while [enabled], without a ripple. */
fun Modifier.noRippleClickable(enabled: Boolean, onClick: () -> Unit): Modifier = composed {
    this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

/** A tappable row while [enabled] (the catalog category screen's title rows, app.product2 TitleRow). */
fun Modifier.appClickable(enabled: Boolean, onClick: () -> Unit): Modifier = this.clickable(enabled = enabled, onClick = onClick)

/** A tappable card (the cart's used-bonuses row): runs [onClick] on tap, with the theme's press feedback. */
fun Modifier.customClickable(onClick: () -> Unit): Modifier = this.clickable(onClick = onClick)
