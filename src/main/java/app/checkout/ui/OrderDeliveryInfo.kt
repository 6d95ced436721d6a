/*
 * Draws the upcoming-order block: a title, then a row with the delivery date, a timeline marker
 * and a card holding the price and product images. The delivery date is taken from whichever
 * details match the delivery type, and a missing date throws during composition, so an incomplete
 * order cannot show an empty date slot. The card's price line comes from showOrderPrice, which
 * rebuilds the pre-discount total from cost and discount. The outer Column measures at its maximum
 * intrinsic height, which gives the marker Canvas a bounded height to fill.
 */
package app.checkout.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.base.viewmodel.StringResources
import app.price.PriceDisplay.priceLabel
import app.price.PriceStyles.rememberPriceSpacing
import app.price.PriceStyles.rememberPriceTextStyles
import app.theme.LocalColors
import app.theme.LocalTypography
import app.theme.medium
import app.theme.regular
import app.theme.withSecondaryColor
import app.ui.util.DateFormatter
import app.ui.view.DateFormatStyle
import app.petshop.bonuses.ImageConfiguration as ImageRowConfiguration
import app.petshop.bonuses.ProductImageRow
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.DeliveryType
import checkout.model.UpcomingOrder
import app.theme.AppTheme

@Suppress("LongMethod")
@Composable
fun showOrderDelivery(order: UpcomingOrder) {
    // IntrinsicSize.Max fixes the column's height from its content, so fillMaxHeight on the Canvas
    // below stretches to the row's height and does not expand to the whole available space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .background(color = AppTheme.colors.linesAndBackground.background),
    ) {
        Spacer(Modifier.height(AppTheme.dimensions.titleTopPadding))
        Text(
            text = stringResource(R.string.upcoming_order_title),
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.contentPadding),
            style = AppTheme.typography.title,
        )
        Spacer(Modifier.height(AppTheme.dimensions.contentPadding))
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.contentPadding),
        ) {
            // Fixed 63dp date column with right-aligned text, so the timeline marker stays at the
            // same horizontal position whatever date is shown.
            Column(
                modifier = Modifier
                    .width(63.dp)
                    .padding(top = AppTheme.dimensions.smallPadding, end = AppTheme.dimensions.smallPadding),
                horizontalAlignment = Alignment.End,
            ) {
                val delivery = order.delivery
                val deliveryType = delivery.deliveryType
                val pickupDetails = delivery.pickupDetails
                val courierDetails = delivery.courierDetails

                // Only the details that match deliveryType are read. For example, a PICKUP order
                // with a date only in courierDetails gets null here and fails the check below.
                val deliveryDate = when (deliveryType) {
                    DeliveryType.PICKUP -> pickupDetails?.deliveryDate
                    DeliveryType.COURIER -> courierDetails?.deliveryDate
                }

                // Throwing here aborts composition. Every order passed in must therefore carry a
                // delivery date in the details for its own type, and the message names the order
                // id and type.
                if (deliveryDate == null) {
                    throw IllegalArgumentException(
                        "Cant find delivery date in order with id ${order.id} and deliveryType $deliveryType"
                    )
                }

                // Both texts format the same date: the month-with-day line in medium weight, and
                // below it the day line in the secondary color.
                Text(
                    text = DateFormatter.format(
                        deliveryDate,
                        DateFormatStyle.SHORT_MONTH_WITH_DAY,
                    ),

                    style = AppTheme.typography.h11.medium(),
                )
                Text(
                    text = DateFormatter.format(
                        deliveryDate,
                        DateFormatStyle.SHORT_DAY,
                    ),
                    style = AppTheme.typography.h11.regular().withSecondaryColor(),
                    modifier = Modifier.graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
                )
            }
            val timelineDotColor = AppTheme.colors.accent.primary
            val timelineLineColor = AppTheme.colors.linesAndBackground.lines
            // Theme dimensions are converted to pixels with the current density, because Canvas
            // drawing takes pixel values.
            val timelineDotRadius = with(LocalDensity.current) { AppTheme.dimensions.timelineDotRadius.toPx() }
            val timelineLineWidth = with(LocalDensity.current) { AppTheme.dimensions.timelineLineWidth.toPx() }
            // The dash interval array uses the same value for dash and gap, so the dashes and the
            // spaces between them are equal in length.
            val timelineDashLength = with(LocalDensity.current) { AppTheme.dimensions.timelineLineWidth.toPx() }
            Canvas(
                modifier = Modifier
                    .padding(top = AppTheme.dimensions.timelineTopPadding)
                    .fillMaxHeight(),
            ) {
                // Timeline marker: a dot on top of a dashed vertical line.
                drawLine(
                    color = timelineLineColor,
                    start = Offset(x = 0f, y = timelineDotRadius),
                    end = Offset(x = 0f, y = size.height),
                    strokeWidth = timelineLineWidth,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(timelineDashLength, timelineDashLength)),
                )
                // Drawn after the line so the dot covers the top end of it; x is 0, the Canvas's
                // left edge.
                drawCircle(
                    color = timelineDotColor,
                    radius = timelineDotRadius,
                    center = Offset(x = 0f, y = timelineDotRadius),
                )
            }
            // Padding before the background acts as an outer margin, and padding after it acts as
            // inner spacing inside the card-shaped background.
            Column(
                modifier = Modifier
                    .padding(start = AppTheme.dimensions.mediumPadding)
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.dimensions.cardBottomPadding)
                    .background(color = AppTheme.colors.background, shape = AppTheme.shapes.card)
                    .padding(
                        horizontal = AppTheme.dimensions.mediumPadding,
                        vertical = AppTheme.dimensions.smallPadding,
                    ),
            ) {
                showOrderPrice(order)
                // At most MAX_IMAGES_PER_ONE_ROW product images at the theme's product image size
                // are configured for the row below.
                val imageConfiguration = ImageRowConfiguration.rememberImageConfiguration(
                    MAX_IMAGES_PER_ONE_ROW,
                    AppTheme.dimensions.productImageSize,
                )
                ProductImageRow(order.products, imageConfiguration)
                Spacer(Modifier.height(AppTheme.dimensions.sectionSpacing))
            }
        }
    }
}

/**
 * Shows the amount paid next to the pre-discount total as the old price.
 */
@Composable
fun showOrderPrice(order: UpcomingOrder) {
    val formatedPaymentPrice = StringResources.formatPrice(order.cost)
    // The old price is cost plus discount. For example, cost 900 and discount 100 show 900 as the
    // price and 1000 as the old price.
    val formattedTotal = StringResources.formatPrice(order.cost + order.discount)
    val priceSpacing = rememberPriceSpacing(
        LocalColors.current.icons.primary,
    )

    priceLabel(
        price = formatedPaymentPrice,
        oldPrice = formattedTotal,
        styles = rememberPriceTextStyles(LocalTypography.current.h11.medium()),
        spacing = priceSpacing,
    )
}

/**
 * Cap on product images per row passed to rememberImageConfiguration.
 */
private const val MAX_IMAGES_PER_ONE_ROW = 5
