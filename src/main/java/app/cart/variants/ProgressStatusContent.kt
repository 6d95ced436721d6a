/*
 * Shows either a discount or a price-reduction reason for one variant. A non-null discount gives
 * an info icon, a spacer and the value with a percent sign, so 15 becomes "15%".
 */
package app.cart.variants

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import product.variant.ProductVariantItem
import app.order.status.getReducePriceReasonText
import app.theme.LocalDimensions

@Composable
fun ProgressStatusContent(state: ProductVariantItem) {
    state.discount?.let { discount ->
        Icon(
            painter = painterResource(R.drawable.info_icon),
            contentDescription = null,
            modifier = Modifier.size(LocalDimensions.current.iconSize),
        )
        Spacer(modifier = Modifier.width(LocalDimensions.current.iconSpacing))
        Text(
            text = "$discount%",
        )
    } ?: run {
        // This branch runs only when discount is null, because the let block returns Unit and
        // never null. If reducePriceReason is also null, nothing is drawn.
        state.reducePriceReason?.let {
            Text(
                text = getReducePriceReasonText(it.type),
            )
        }
    }
}
