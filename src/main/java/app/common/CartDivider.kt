package app.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.lambda.DividerWithDefaults
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.secondaryColor

/** The thin line between a cart row's parts, in the theme's line colour. Written from its caller. */
@Composable
fun CartDivider(modifier: Modifier = Modifier) {
    DividerWithDefaults(modifier = modifier, color = LocalColors.current.linesAndBackground.line)
}

/** A short note under a cart row (e.g. that its amount was changed), in the secondary text colour. */
@Composable
fun Notice(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(vertical = LocalDimensions.current.sizeDp4),
        style = LocalTypography.current.body.secondaryColor(),
    )
}
