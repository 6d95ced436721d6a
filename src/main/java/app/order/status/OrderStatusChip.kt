/*
 * Draws a compact chip for an order status: a rounded, coloured row holding the status icon and
 * its label. Theme values come from composition locals, and the background colour is chosen for
 * each status. The icon and title resources come straight from the OrderStatus entry, so a new
 * status needs a new enum entry and a new colour branch here.
 */
package app.order.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.base.viewmodel.str
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme.withDisplayStyle
import app.theme.withFontSize12
import app.theme.withGrayColor

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun showStatus(status: OrderStatus, modifier: Modifier = Modifier) {
    val colors = LocalColorScheme.current
    val dimensions = LocalDimensions.current
    val shapes = LocalShapes.current
    val typography = LocalTypography.current
    // This exhaustive when over the enum has no else branch, so a new OrderStatus entry fails to
    // compile until it gets a colour here.
    val backgroundColor = when (status) {
        OrderStatus.CREATED -> colors.orderStatus.created
        OrderStatus.WAITING_PAYMENT -> colors.orderStatus.waitingPayment
        OrderStatus.COLLECTING -> colors.orderStatus.collecting
        OrderStatus.DELIVERING -> colors.orderStatus.delivering
        OrderStatus.PICKUP_READY -> colors.orderStatus.pickupReady
        OrderStatus.AUTO_ORDER -> colors.orderStatus.autoOrder
        OrderStatus.COMPLETED -> colors.orderStatus.completed
        OrderStatus.CANCELED -> colors.orderStatus.canceled
        OrderStatus.PLANNED -> colors.orderStatus.planned
    }
    // testTagsAsResourceId exposes the test tags in this subtree to UI automation as resource ids,
    // which is why the function opts in to ExperimentalComposeUiApi.
    Row(
        modifier = modifier
            .background(backgroundColor, shapes.roundedCorner4dp)
            .padding(horizontal = dimensions.sizeDp6, vertical = dimensions.sizeDp3)
            .semantics { testTagsAsResourceId = true },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services take the meaning from the label
        // text, not from the icon.
        Icon(
            painter = painterResource(status.iconRes),
            contentDescription = null,
            modifier = Modifier.size(dimensions.sizeDp14),
            tint = colors.icons.tint
        )
        Spacer(modifier = Modifier.width(dimensions.sizeDp4))
        // str resolves the label resource, and the with* helpers derive a gray, size-12 display
        // variant of the body style.
        Text(
            text = str(status.titleRes),
            style = typography.body
                .withFontSize12()
                .withGrayColor()
                .withDisplayStyle()
        )
    }
}
