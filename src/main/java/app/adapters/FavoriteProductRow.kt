package app.adapters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart3.DeliveryType2
import app.theme.AppTheme
import productstate.ProductCallbacks
import productstate.ProductItemState

/**
 * The favorites card's product row, in place of app.cart.handlers.productItem (P10, listed: ProductCartRow,
 * VariantCard, the thumbnails and badges are not in the build): the title (opens the product), the current
 * variant and its price, the favourite switch, and the base cart's button or its - count + row. Cart and
 * favourite calls carry the current variant's id (the id the favorites list looks its products up by).
 */
@Composable
fun productItem(
    productItemState: ProductItemState,
    actions: ProductCallbacks,
    modifier: Modifier = Modifier
) {
    val product = productItemState.product
    val variant = product.getCurrentVariant()
    Column(modifier.padding(16.dp)) {
        Text(product.title, style = AppTheme.typography.subtitle,
            modifier = Modifier.clickable { actions.onTextChanged(product.productBaseInfo.id, variant.brandName) })
        Text(variant.variantTitle + "  " + stringResource(R.string.favorites_price, variant.price), style = AppTheme.typography.body)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { actions.onToggleChanged(variant.id, variant.hasFavorites) }) {
                Text(stringResource(if (variant.hasFavorites) R.string.favorites_remove else R.string.favorites_add))
            }
            if (variant.countInCart > 0) Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { actions.onThirdAction(variant.id, DeliveryType2.BASE) }) { Text("−") }
                Text(variant.countInCart.toString(), style = AppTheme.typography.body)
                TextButton(onClick = { actions.onSecondAction(variant.id, DeliveryType2.BASE) }) { Text("+") }
            } else if (variant.isAvailable) TextButton(onClick = { actions.onFirstAction(variant.id, DeliveryType2.BASE) }) {
                Text(stringResource(R.string.favorites_to_cart))
            }
        }
    }
}
