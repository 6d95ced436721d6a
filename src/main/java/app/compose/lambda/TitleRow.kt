/*
 * Draws a rounded title bar on a soft background colour, with the caller's text on the left and a
 * fixed trailing icon on the right. There is no click handling here, so any interaction or extra
 * sizing must come through the modifier passed in.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.LocalColors
import app.theme.LocalDimens
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.withBoldWeight
import app.theme.withDarkColor
import app.theme.withJustifiedAlignment

@Composable
fun TitleRow(
    title: String,
    modifier: Modifier = Modifier
) {
    // Background is applied before padding, so the fill and rounded corners cover the whole padded
    // area. The content is then inset by sizeDp16 on the sides and sizeDp12 on the top and bottom.
    Row(
        modifier = modifier
            .background(
                color = LocalColors.current.linesAndBackground.soft,
                shape = LocalShapes.current.roundedCorner8dp
            )
            .padding(
                horizontal = LocalDimens.current.sizeDp16,
                vertical = LocalDimens.current.sizeDp12
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f makes the text fill all the width left after the icon is measured, so a long
        // title wraps instead of pushing the icon out of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = LocalTypography.current.body.withBoldWeight().withJustifiedAlignment().withDarkColor()
        )
        // Decorative icon with no content description, kept at a fixed sizeDp24 and drawn with the
        // muted icon tint.
        Icon(
            painter = painterResource(id = 2131165573),
            contentDescription = null,
            modifier = Modifier.size(LocalDimens.current.sizeDp24),
            tint = LocalColors.current.icons.muted
        )
    }
}
