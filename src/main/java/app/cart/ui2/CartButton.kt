/*
 * Draws a Material3 TextButton whose container is transparent in both states. Its content is
 * tinted with backgroundColor when enabled and with the theme's disabled text colour otherwise.
 * Height is capped and padding is equal on every side, both taken from theme dimensions. Theme
 * values come from composition locals, so the button has to be composed under the app theme
 * providers. isLoading only swaps what is drawn and does not change enabled, so onClick stays
 * wired while the indicator is shown.
 */
package app.cart.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.components.LoadingIndicator
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography

/** Text button for cart actions; shows a loading indicator instead of [content] while [isLoading]. */
@Composable
internal fun CartButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        isLoading: Boolean = false,
        enabled: Boolean = true,
        shape: Shape = LocalShapes.current.roundedCorner8dp,
        backgroundColor: Color = LocalColorScheme.current.text.primary,
        content: @Composable RowScope.() -> Unit,
) {
    // A single value pads all four sides, so changing it resizes every edge of the button at once.
    val buttonPadding: Dp = LocalDimensions.current.sizeDp6
    // wrapContentSize comes after heightIn, so the button keeps its content's own size, within the
    // height cap, instead of stretching to fill a larger slot.
    TextButton(
            onClick = onClick,
            modifier =
                    modifier
                            .semantics(mergeDescendants = false) {}
                            .heightIn(max = LocalDimensions.current.sizeDp42)
                            .wrapContentSize(),
            enabled = enabled,
            shape = shape,
            colors =
                    ButtonDefaults.textButtonColors()
                            .copy(
                                    containerColor = Color.Transparent,
                                    contentColor = backgroundColor,
                                    disabledContainerColor = Color.Transparent,
                                    disabledContentColor = LocalColorScheme.current.text.disabled,
                            ),
            contentPadding =
                    PaddingValues(
                            top = buttonPadding,
                            bottom = buttonPadding,
                            start = buttonPadding,
                            end = buttonPadding,
                    ),
    ) {
        // The button typography wraps both branches, so any Text inside the caller's content picks
        // it up without setting a style itself.
        ProvideTextStyle(LocalTypography.current.button) {
            if (isLoading) {
                LoadingIndicator()
            } else {
                content()
            }
        }
    }
}
