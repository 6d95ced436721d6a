/*
 * Draws a clickable, button-like surface. Colors and animated elevation are chosen from the
 * enabled state and the interaction source, passed down as content color and accumulated tonal
 * elevation, then applied as shadow, optional border, background and clip on a Box. Inside, a
 * centered, padded Row shows either the primary content or the regular content. While visible is
 * true, primaryContent is shown and taps still produce indication but do not call onClick.
 */
package app.ui.wrapper

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography

@Composable
fun ClickableSurface( // Button
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    visible: Boolean = false,
    shape: Shape = LocalShapes.current.bottomSheet,
    colors: ButtonColors = defaultButtonColors(),
    elevation: ButtonElevation? = ButtonElevation(0.dp, 0.dp, 0.dp, 1.dp, 0.dp),
    border: BorderStroke? = null,
    textStyle: TextStyle = LocalTypography.current.button,

    contentPadding: PaddingValues = PaddingValues(),

    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    primaryContent: @Composable () -> Unit = {},
    content: @Composable RowScope.() -> Unit
) {
    // When enabled, the normal color pair is used; otherwise the disabled pair. The container is a
    // Brush, so a gradient fill works as well as a solid one.
    val containerColor : Brush = if (enabled) colors.containerColor else colors.disabledContainerColor
    val contentColor : Color = if (enabled) colors.contentColor else colors.disabledContentColor
    // Both values come from animateElevation on the same interactionSource that the clickable
    // below reports presses into, so pressing drives both. A null elevation yields 0.dp for both.
    val shadowElevation = elevation?.animateElevation(enabled, interactionSource)?.value ?: 0.dp
    val tonalElevation = elevation?.animateElevation(enabled, interactionSource)?.value ?: 0.dp
    // Adds to the elevation inherited from ancestors. For example, a parent at 2.dp plus a tonal
    // 1.dp gives 3.dp to descendants.
    val absoluteElevation = LocalAbsoluteTonalElevation.current + tonalElevation

    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteTonalElevation provides absoluteElevation,
    ) {
        val dimensions = LocalDimensions.current
        // The shadow comes before clip and uses clip = false, so it is drawn outside the shape.
        // Clip follows background, so the clickable's indication stays inside the shape.
        // propagateMinConstraints passes the Box's minimum size, at least sizeDp8 tall, to the
        // Row.
        Box(
            modifier
                .defaultMinSize(minHeight = dimensions.sizeDp8)
                .semantics(mergeDescendants = false) { role = Role.Button }
                .shadow(shadowElevation, shape, clip = false)
                .then(if (border != null) Modifier.border(border, shape) else Modifier)
                .background(containerColor, shape)
                .clip(shape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    onClick = { if (!visible) onClick() },
                ),
            propagateMinConstraints = true,
        )
        {
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                // Text inside the Row picks up this style and the content color provided above
                // unless it overrides them.
                ProvideTextStyle(textStyle) {
                    Row(
                        Modifier.padding(contentPadding),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This flag is the same one checked in the clickable's onClick, so showing
                        // primaryContent always coincides with clicks being ignored.
                        if (visible) {
                            primaryContent()
                        } else {
                            content()
                        }
                    }
                }
            }
        }
    }
}
