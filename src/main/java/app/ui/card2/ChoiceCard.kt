/*
 * Builds a full-width card with a height set by the theme on top of ActionButton, and places the
 * caller's content in a weighted column. When the card is disabled, it is dimmed by the disabled
 * modifier, switches to the plain background color and shows a blocker icon at the end of the row.
 * A disabled Material 3 card ignores taps, so only the icon still responds. It reports its last
 * known position in root coordinates through onBlockerClick, while onClick fires only for taps on
 * an enabled card.
 */
package app.ui.card2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.core_ui_compose.R
import app.core_ui_compose.components.modifier.disabled
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.ui.modifier.clickableNoRipple

@Composable

fun ChoiceCard(
    onClick : () -> Unit,
    onBlockerClick: (Offset) -> Unit,
    modifier: Modifier = Modifier,
    highlighted : Boolean = false,
    enabled : Boolean = true,
    shape: Shape = LocalShapes.current.roundedCorner12dp,
    padding: PaddingValues =PaddingValues(all = LocalDimensions.current.sizeDp8),
    content: @Composable ColumnScope.() -> Unit
) {
    // Remembered so it survives recomposition; it stays at Offset.Zero until the icon has been
    // laid out once.
    val blockerOffset = remember { mutableStateOf(Offset.Zero) }

    val baseModifier = Modifier.height(LocalDimensions.current.cardHeight).fillMaxWidth()
    // A disabled card gets the disabled look before the caller's modifier is applied
    val cardModifier = (if (!enabled) baseModifier.disabled() else baseModifier).then(modifier)
    // An enabled card uses the card color, and a disabled one falls back to the plain background.
    val containerColor = if (enabled) LocalColorScheme.current.linesAndBackground.card
                         else LocalColorScheme.current.background

    ActionButton(
        onClick = onClick,
        modifier = cardModifier,
        enabled = enabled,
        highlighted = highlighted,
        shape = shape,
        containerColor = containerColor
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the content all the width the blocker icon leaves, which keeps the
            // icon at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                content()
            }
            // The blocker exists only while the card is disabled, so onBlockerClick can fire only
            // then.
            if (!enabled) {
                val blocker = R.drawable.block
                val blockerColor = LocalColorScheme.current.icons.secondary
                // Clipping before clickableNoRipple limits the tap area to the circle. The icon
                // has no content description, so the Button role added last is what accessibility
                // sees.
                Icon(
                    painter = painterResource(blocker),
                    contentDescription = null, tint = blockerColor,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickableNoRipple (
                            onClick = {onBlockerClick( blockerOffset.value ) }
                        )
                        // remembers where the blocker icon sits so the click can report it
                        .onGloballyPositioned { blockerOffset.value = it.positionInRoot() }
                        .semantics { role = Role.Button }
                )
            }
        }
    }
}
