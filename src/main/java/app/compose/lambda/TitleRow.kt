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
import theme.LocalColors
import theme.LocalDimens
import theme.LocalShapes
import theme.LocalTypography
import theme.withBoldWeight
import theme.withDarkColor
import theme.withJustifiedAlignment

@Composable
fun TitleRow(
    title: String,
    modifier: Modifier = Modifier
) {
    // The row draws a secondary-background container shape, and padding is applied after
    // background so the fill covers the padded area.
    Row(
        modifier = modifier
            .background(
                color = LocalColors.current.background.secondary,
                shape = LocalShapes.current.container
            )
            .padding(
                horizontal = LocalDimens.current.spacingLarge,
                vertical = LocalDimens.current.spacingMedium
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the title take all width left after the icon, so long titles wrap instead
        // of pushing the icon off the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = LocalTypography.current.body.withBoldWeight().withJustifiedAlignment().withDarkColor()
        )
        // The icon is decorative, with a null content description, so screen readers skip it.
        Icon(
            painter = painterResource(id = 2131165573),
            contentDescription = null,
            modifier = Modifier.size(LocalDimens.current.iconSize),
            tint = LocalColors.current.icon.secondary
        )
    }
}
