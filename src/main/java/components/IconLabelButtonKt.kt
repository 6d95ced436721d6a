/*
 * Draws a compact clickable row that shows a card icon followed by a bold label in the accent
 * colour. The caller must pass a modifier and a click handler. The label comes from
 * StringResources, and the sizes, shapes and colours are read from the theme locals.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource

import modifiers.clickableArea

import ru.teldevex.petshop.R

import theme.LocalColors
import theme.LocalDimensions
import theme.LocalShapes
import theme.LocalTypography
import theme.accentColor
import theme.bold

import app.base.viewmodel.StringResources

@Composable
fun IconLabelButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val paddings = LocalDimensions.current
    // The modifiers run clip, then clickableArea, then padding. Because the padding comes after
    // the click modifier, the padded margin is part of the tappable area, and the whole area is
    // clipped to the small shape.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .clip(LocalShapes.current.small)
            .clickableArea(onClick)
            .padding(paddings.spacingXSmall)
    ) {
        // The icon has no content description; the text label next to it carries the meaning.
        Icon(
            painter = painterResource(R.drawable.app_icon_card),
            contentDescription = null,
            tint = LocalColors.current.content.accent,
            modifier = Modifier.size(paddings.iconSize)
        )
        // The spacingSmall gap separates the icon from the label, while spacingXSmall is the
        // padding around the whole row.
        Spacer(modifier = Modifier.width(paddings.spacingSmall))
        Text(
            text = StringResources.resolve(R.string.payment_main_screen_card_short_text),
            style = LocalTypography.current.body.accentColor().bold(),
        )
    }
}
