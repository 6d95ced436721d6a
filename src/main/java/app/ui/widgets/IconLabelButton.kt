/*
 * Draws the full-width, rounded, clickable card that the other widget functions build on. It has a
 * row with a leading icon, a title that takes the spare width, optional caller content and a
 * trailing chevron, and an optional subtitle line below. Colors, shapes, spacing and text styles
 * all come from the theme CompositionLocals read at the top, so the look follows the theme
 * provider around the call.
 */
package app.ui.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.R
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.large
import app.theme.secondaryColor
import app.theme.semiBold
import app.theme.small
import androidx.compose.ui.draw.clip as clipShape
import app.ui.util.clickableNoRipple

@Composable
fun BaseButton(
    @DrawableRes iconRes: Int,
    title: String,
    onClick: () -> Unit,
    subtitle: String? = null,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    val shapes = LocalShapes.current
    val colors = LocalColorScheme.current
    val d = LocalDimensions.current
    val typography = LocalTypography.current
    // Modifier order matters here. Clipping before background rounds the fill, and the click
    // handler sits before padding so the padded area is tappable too. The Button role lets
    // accessibility services treat the whole column as one button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clipShape(shapes.roundedCorner12dp)
            .background(colors.background)
            .clickableNoRipple(onClick)
            .padding(d.sizeDp16)
            .semantics { role = Role.Button }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = d.sizeDp16)
                    .size(d.sizeDp24),
                tint = colors.branded.main
            )
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .semantics { heading() },
                style = typography.body.semiBold().large()
            )
            // Caller content runs in this RowScope, so it can use weight or align. The sizeDp8
            // spacer separates it from the chevron only when content is given.
            content?.invoke(this)
            if (content != null) {
                Spacer(modifier = Modifier.width(d.sizeDp8))
            }
            // Trailing indicator at the end of the row
            Icon(
                painter = painterResource(id = R.drawable.chevron_right),
                contentDescription = null,
                modifier = Modifier.size(d.sizeDp8, d.sizeDp14),
                tint = colors.branded.main
            )
        }

        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(start = d.sizeDp40, top = d.sizeDp4)
                    .semantics { },
                style = typography.body.secondaryColor().small()
            )
        }
    }
}
