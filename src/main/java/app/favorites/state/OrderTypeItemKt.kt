/*
 * Draws one tappable cell for an order type: a soft-background rounded row holding a sizeDp24 icon
 * and a label, both chosen from the type. Theme values come from composition locals, and a tap
 * only calls onClick, leaving the caller to decide which event to send.
 */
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
import androidx.compose.ui.res.stringResource
import app.ui.effects.clickable
import callcentertype.CallCenterType as OrderType
import ru.midabex.app.R
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.withFontSize13

@Composable
fun OrderTypeItem(
    type: OrderType,
    onClick: () -> Unit
) {
    // The whole rounded row, icon and label included, is the tap target; clickable here resolves
    // to the app.ui.effects extension, which passes a null indication, so a tap shows no ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalColorScheme.current.linesAndBackground.soft,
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
                vertical = dimensions.sizeDp12
            )
        ) {
            Image(
                painter = painterResource(
                    id = when (type) {
                        // Expression when with no else: every OrderType value needs an entry here
                        // and in the label mapping below, or neither compiles.
                        OrderType.PHONE -> R.drawable.ic_mouse_placeholder
                        OrderType.CHAT -> R.drawable.ic_star
                        OrderType.WHATSAPP -> R.drawable.ic_card_like
                        OrderType.TELEGRAM -> R.drawable.ic_card_calendar
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(dimensions.sizeDp24)
            )
        }
        // The label has no padding of its own and sits right after the icon box, whose sizeDp8
        // horizontal padding supplies the gap.
        Text(
            text = stringResource(
                id = when (type) {
                    OrderType.PHONE -> R.string.auto_order_by_once
                    OrderType.CHAT -> R.string.auto_order_by_next_month
                    OrderType.WHATSAPP -> R.string.auto_order_by_new_event
                    OrderType.TELEGRAM -> R.string.auto_order_by_missed_event
                }
            ),
            style = LocalTypography.current.body.withFontSize13()
        )
    }
}
