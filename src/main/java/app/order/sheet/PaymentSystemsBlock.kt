/*
 * Draws the row of payment-system marks under a payment title, spaced 8 apart with 4 of top
 * padding. A non-null iconTint doubles as the unavailability signal and also halves every mark's
 * scale. In inspection mode the four bundled drawables are drawn and paymentSystems is ignored.
 * Otherwise each string is rendered through ModelText.
 */
package app.order.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import app.compose.lambda.ModelText
import modifiers.scaleModifier
import theme.LocalDimensions

private val paymentSystemIcons = listOf(
    R.drawable.ratio_mc,
    R.drawable.ratio_visa,
    R.drawable.ratio_mir_online,
    R.drawable.ratio_mir
)

@Composable
fun showPaymentSystems(paymentSystems: List<String>, iconTint: ColorFilter?) {
    val dimensions = LocalDimensions.current
    Row(
        modifier = Modifier.padding(top = dimensions.sizeDp4),
        horizontalArrangement = Arrangement.spacedBy(dimensions.sizeDp8),
        verticalAlignment = Alignment.Top
    ) {
        // Example: ChoiceCard passes its greyscale filter for an unavailable option, giving 0.5f,
        // while null gives 1.0f.
        val iconScale = if (iconTint == null) 1.0f else 0.5f
        // In inspection mode the bundled icons are shown instead of the given systems
        if (LocalInspectionMode.current) {
            paymentSystemIcons.forEach { iconResId ->
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    colorFilter = iconTint,
                    modifier = Modifier.scaleModifier(iconScale)
                )
            }
        } else {
            // Entries are drawn in list order, capped at a height of 8. An empty list still leaves
            // a padded, empty Row.
            paymentSystems.forEach { text ->
                ModelText(
                    text = text,
                    textColor = iconTint,
                    modifier = Modifier
                        .height(dimensions.sizeDp8)
                        .scaleModifier(iconScale)
                )
            }
        }
    }
}
