/*
 * Builds ButtonColors from the current color scheme. Every default reads LocalColorScheme, so it
 * must be called during composition.
 */
package app.ui.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.theme.CompositionLocals.LocalColorScheme

/**
 * Creates default button colors using the app's color scheme.
 */
@Composable
fun defaultButtonColors(
    contentColor: Color = LocalColorScheme.current.background,
    containerColor: Brush = LocalColorScheme.current.buttons.primary,
    disabledContainerColor: Color = LocalColorScheme.current.buttons.surface,
    disabledContentColor: Color = LocalColorScheme.current.text.hint
): ButtonColors {
    // The disabled container Color is wrapped in SolidColor to fit the Brush-typed field, while
    // the enabled container is already a Brush.
    return ButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = SolidColor(disabledContainerColor),
        disabledContentColor = disabledContentColor
    )
}
