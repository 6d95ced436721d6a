/*
 * Draws a box tinted with the notifications background color and rounded with the medium shape.
 * Inside, a bold heading taken from a string resource sits above the caller's description, which
 * is set smaller.
 */
package app.cart.variants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import app.R
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.withBodyStyle
import app.theme.withBoldWeight
import app.theme.withSmallSize

@Composable
fun descriptionText(
    description: String,
    modifier: Modifier = Modifier,
) {
    // The background is added before the padding, so the 6% alpha tint fills the padded area too.
    // The sizeDp11 padding is the same on all four sides.
    Column(
        modifier = modifier
            .background(
                color = LocalColorScheme.current.notifications.background.copy(alpha = 0.06f),
                shape = LocalShapes.current.medium,
            )
            .padding(
                horizontal = LocalDimensions.current.sizeDp11,
                vertical = LocalDimensions.current.sizeDp11,
            ),
    ) {
        // The heading is the same on every call; only the second Text changes with description.
        Text(
            text = app.base.viewmodel.StringResources.stringResource(R.string.operator_amount_left_text),
            style = LocalTypography.current.body.withBoldWeight().withBodyStyle(),
        )
        Text(
            text = description,
            style = LocalTypography.current.body.withBodyStyle().withSmallSize(),
        )
    }
}
