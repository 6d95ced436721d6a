/*
 * Wraps any box content in a padded, clickable area that shows no press indication and aligns
 * content to the top-start corner.
 */
package app.cart.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalDimensions

@Composable
fun outlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    padding: PaddingValues = LocalDimensions.current.sizeDp16.let { PaddingValues(it, it, it, it) },
    content: @Composable BoxScope.() -> Unit
) {
    // Remembered so that it survives recomposition rather than being recreated.
    val interactionSource = remember { MutableInteractionSource() }

    // With indication = null, clicks show no ripple or other visual feedback, and enabled = false
    // turns off click handling.
    val outlinedModifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    )

    // Padding is applied after clickable, so the padded margin is part of the touch area.
    Box(
        modifier = outlinedModifier.padding(padding),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        content()
    }
}
