/*
 * Renders a padded row with a title above a single-line, ellipsized subtitle. When clickable is
 * true, the whole row responds to onClick and shows a trailing icon rotated by the rotation
 * supplier. The text column takes all the width left over by the icon and its spacers.
 */
package app.dispatch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.withFontSize22
import app.theme.withLightColor
import app.theme.withTitleMediumStyle
import app.ui.effects.clickable

/**
 * titleTextStyle styles the subtitle, not the title, while the title always uses the body style
 * with the title-medium modifier.
 */
@Composable
fun TitleSubtitle(
    title: String,
    subtitle: String,
    clickable: Boolean,
    titleTextStyle: TextStyle = LocalTypography.current.body.withLightColor().withFontSize22(),
    rotation: () -> Float,
    onClick: () -> Unit
) {
    val fonts = LocalTypography.current
    val dimensions = LocalDimensions.current
    // The click handler is applied before the padding, so the padded area is part of the click
    // target.
    val modifier = Modifier
        .let { if (clickable) it.clickable(true, onClick) else it }
        .padding(dimensions.sizeDp12)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = title,
                style = fonts.body.withTitleMediumStyle()
            )
            Text(
                text = subtitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleTextStyle
            )
        }
        // When the row is not clickable, neither the icon nor its spacers are drawn, and rotation
        // is never read.
        if (clickable) {
            Spacer(modifier = Modifier.width(dimensions.sizeDp8))
            Icon(
                painter = painterResource(2131165496),
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer { rotationZ = rotation() },
                tint = LocalColorScheme.current.iconColors.primary
            )
            Spacer(modifier = Modifier.width(dimensions.sizeDp8))
        }
    }
}
