/*
 * Draws a flat, clickable Material 3 card that accessibility services announce as a button, with a
 * border whose color turns to the accent only when the button is both highlighted and enabled. The
 * container keeps the same color when disabled, so any disabled look has to come from the caller,
 * as ChoiceCard does.
 */
package app.ui.card2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes

@Composable

fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled : Boolean = true,
    highlighted : Boolean = false,
    shape: Shape = LocalShapes.current.roundedCorner12dp,
    containerColor: Color = LocalColorScheme.current.linesAndBackground.soft,
    content : @Composable ColumnScope .() -> Unit
) {
    val borderWidth = LocalDimensions.current.sizeDp1
    // A highlighted but disabled button keeps the soft border, which is the same color as the
    // default container.
    val borderColor = if (highlighted && enabled) LocalColorScheme.current.text.accent
                        else  LocalColorScheme.current.linesAndBackground.soft

    // The border is always drawn at the theme's one-dp width; only its color changes, and zero
    // elevation keeps the card flat.
    Card(
        onClick = onClick,
        modifier = modifier.semantics { role = Role.Button },
        enabled = enabled,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            disabledContainerColor = containerColor
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(borderWidth,borderColor),
        content = content
    )
}
