/*
 * Adds a click handler that shows no ripple; composed lets remember keep one interaction source
 * per element across recompositions.
 */
package app.ui.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Клик без рипла
 */
fun Modifier.clickableNoRipple(
    onClick: () -> Unit
): Modifier {
    return this.composed {
        // Passing null as indication removes the press effect, and the click cannot be disabled.
        clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() },
            enabled = true,
            onClick = onClick
        )
    }
}
