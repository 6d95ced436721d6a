package app.favorites.state

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import base.stringResource
import app.ui.effects.clickable
import ordertype.OrderType
import ru.midabex.app.R
import theme.LocalColorScheme
import theme.LocalDimensions
import theme.LocalShapes
import theme.LocalTypography
import theme.withFontSize13

/**
 * One cell of the order type grid: an icon and a label on a rounded background, with the whole row
 * tappable.
 */
@Composable
fun OrderTypeItem(
    type: OrderType,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalColorScheme.current.linesAndBackground.primary,
                shape = LocalShapes.current.roundedCorner6dp
            )
            .clickable(enabled = true, onClick = { onClick() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val dimensions = LocalDimensions.current
        Box(
            modifier = Modifier.padding(
                horizontal = dimensions.sizeDp8,
                vertical = dimensions.paddingVertical
            )
        ) {
            // Purely decorative icon; the label beside it carries the meaning for accessibility.
            Image(
                painter = painterResource(
                    id = when (type) {
                        OrderType.ONCE -> R.drawable.ic_mouse_placeholder
                        OrderType.NEXT_MONTH -> R.drawable.ic_star
                        OrderType.BY_NEW_EVENT -> R.drawable.ic_card_like
                        OrderType.BY_MISSED_EVENT -> R.drawable.ic_card_calendar
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(dimensions.iconSize)
            )
        }
        Text(
            text = stringResource(
                id = when (type) {
                    OrderType.ONCE -> R.string.auto_order_by_once
                    OrderType.NEXT_MONTH -> R.string.auto_order_by_next_month
                    OrderType.BY_NEW_EVENT -> R.string.auto_order_by_new_event
                    OrderType.BY_MISSED_EVENT -> R.string.auto_order_by_missed_event
                }
            ),
            style = LocalTypography.current.body.withFontSize13()
        )
    }
}
