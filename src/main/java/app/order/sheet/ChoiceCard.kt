/*
 * Renders one payment option as a card: ChoiceCardContainer gets both click callbacks, the blocker
 * and the availability flag, and the content lambda lays out an icon, a bold heading title and a
 * row of payment-system marks. Availability drives the look. An unavailable option gets a
 * zero-saturation color filter and half-scale icons, and the same filter is passed to
 * showPaymentSystems so both parts match. In inspection mode (Compose previews), bundled drawables
 * replace the model's icon and systems.
 */
package app.order.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import cards.ChoiceCardContainer
import app.compose.lambda.ModelText
import app.order.OrderPaymentItem
import modifiers.scaleModifier
import theme.LocalDimensions
import theme.LocalTypography
import theme.colored
import theme.emphasized

@Composable
internal fun showChoiceCard(
    orderPayment: OrderPaymentItem,
    onPaymentClick: () -> Unit,
    onBlockerClick: (Offset) -> Unit
) {
    // Greyed-out look for unavailable payment methods
    val colorMatrix = ColorMatrix()
    // Zero saturation turns the matrix into a greyscale transform. It is built on every
    // recomposition but only applied when the option is unavailable.
    colorMatrix.setToSaturation(0f)
    val payment = orderPayment.payment

    // This composable never chooses between onPaymentClick and onBlockerClick itself. It hands
    // both, plus blocker and isAvailable, to the container.
    ChoiceCardContainer(
        onClick = onPaymentClick,
        onBlockerClick = onBlockerClick,
        modifier = Modifier.fillMaxWidth(),
        orderPayment.blocker,
        orderPayment.isAvailable,
        content = {
            val dimensions = LocalDimensions.current
            val iconColor = if (!orderPayment.isAvailable)
                ColorFilter.colorMatrix(colorMatrix)
            else
                null

            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In previews a placeholder drawable takes the icon's place, with the same 8
                // spacer, 20 size and 14 spacer, so the title sits where it would at runtime.
                if (LocalInspectionMode.current) {
                    Spacer(Modifier.width(dimensions.sizeDp8))
                    Image(
                        painter = painterResource(R.drawable.ic_placer_unknown),
                        contentDescription = null,
                        colorFilter = iconColor,
                        modifier = Modifier
                            .size(dimensions.sizeDp20)
                            .scaleModifier(if (orderPayment.isAvailable) 1.0f else 0.5f)
                    )
                    Spacer(Modifier.width(dimensions.sizeDp14))
                } else if (payment.icon != null) {
                    Spacer(Modifier.width(dimensions.sizeDp8))
                    // The icon value is drawn as text by ModelText, tinted with the same filter.
                    // For example, an unavailable option gets greyscale at scale 0.5f, and an
                    // available one gets no filter at 1.0f.
                    ModelText(
                        text = payment.icon.orEmpty(),
                        textColor = iconColor,
                        modifier = Modifier
                            .size(dimensions.sizeDp20)
                            .scaleModifier(if (orderPayment.isAvailable) 1.0f else 0.5f)
                    )
                    Spacer(Modifier.width(dimensions.sizeDp14))
                }

                // A weight of 1f gives the text column all width left after the optional icon and
                // its spacers.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    // A null title shows as an empty heading rather than collapsing the row.
                    Text(
                        text = payment.title.orEmpty(),
                        modifier = Modifier.semantics { heading() },
                        style = LocalTypography.current.body.emphasized().colored()
                    )

                    // The empty list is a placeholder, because showPaymentSystems ignores it in
                    // inspection mode and draws its bundled icons. At runtime the row is skipped
                    // entirely when there are no systems, so no top padding appears.
                    if (LocalInspectionMode.current) {
                        showPaymentSystems(emptyList(), iconColor)
                    } else if (payment.systems.isNotEmpty()) {
                        showPaymentSystems(payment.systems, iconColor)
                    }
                }
            }
        }
    )
}
