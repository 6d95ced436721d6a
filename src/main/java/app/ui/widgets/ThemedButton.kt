/*
 * Shows the themes BaseButton. When text is non-null, it puts a ThemedLabel badge between the
 * title and the chevron, styled from the theme locals.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.R
import app.screen.contract.ScreenEvent
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.onAccentColor
import app.theme.regular
import app.theme.small
import app.ui.components.ThemedLabel
import androidx.compose.ui.res.stringResource

@Composable
fun showThemedButton(text: String?, action: (ScreenEvent) -> Unit) {
    BaseButton(
        iconRes = R.drawable.indefinite,
        title = stringResource(R.string.themes),
        onClick = remember(action) { { action(ScreenEvent.FavoritesClick) } },
        content = {
            if (text != null) {
                // Theme locals are read inside the content lambda, which runs in composition
                // within BaseButton's row.
                val colors = LocalColorScheme.current
                val shapes = LocalShapes.current
                val typography = LocalTypography.current
                val dimens = LocalDimensions.current
                ThemedLabel(
                    color = colors.branded.main,
                    text = text,
                    shape = shapes.roundedCorner8dp,
                    style = typography.body.small().regular().onAccentColor(),
                    padding = PaddingValues(
                        horizontal = dimens.sizeDp8,
                        vertical = dimens.sizeDp2
                    )
                )
            }
        }
    )
}
