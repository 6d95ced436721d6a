/*
 * Wraps the Material 3 horizontal and vertical dividers so both default to the theme's sizeDp1
 * thickness and line colour, read from composition locals at each call.
 */
package app.compose.lambda

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.LocalColors
import app.theme.LocalDimens

/**
 * The modifier has no default and must always be passed; only thickness and colour fall back to
 * theme values.
 */
@Composable
fun DividerWithDefaults(
    modifier: Modifier,
    thickness: Dp = LocalDimens.current.sizeDp1,
    color: Color = LocalColors.current.linesAndBackground.line
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color
    )
}

/**
 * Same defaults as the horizontal divider, drawn as a vertical line.
 */
@Composable
fun VerticalDividerWithDefaults(
    modifier: Modifier,
    thickness: Dp = LocalDimens.current.sizeDp1,
    color: Color = LocalColors.current.linesAndBackground.line
) {
    VerticalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color
    )
}
