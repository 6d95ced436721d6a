package app.cart8

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.cart3.DeliveryType
import app.cart6.CartListItem
import app.ui.button.AppGradientButton

/**
 * A cart row's key in the list (cartContent): the cart it belongs to, then the line's product (and whether it is the
 * removed one) or the row's kind, so the base and the express cart's rows never share a key.
 */
internal fun KeyMapper(item: CartListItem, deliveryType: DeliveryType?): String {
    val cart = deliveryType?.code ?: "cart"
    return when (item) {
        is CartListItem.Product -> "${cart}_product_${item.cartProduct.productId}_${item.engraving?.id}_${item.isDeleted}"
        else -> "${cart}_${item::class.java.simpleName}"
    }
}

/**
 * The cart's Order button: it goes on to ordering from this cart ([onDeliveryTypeSelected]); it waits while the cart
 * is updating ([isLoading]) and can't be pressed while [creatingOrderIsAvailable] is false. Written from its
 * caller (cartContent).
 */
@Composable
internal fun PaymentRow(
    deliveryType: DeliveryType?,
    isLoading: Boolean,
    creatingOrderIsAvailable: Boolean,
    onDeliveryTypeSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppGradientButton(
        onClick = onDeliveryTypeSelected,
        modifier = modifier.fillMaxWidth(),
        isLoading = isLoading,
        enabled = creatingOrderIsAvailable,
    ) {
        Text(stringResource(R.string.cart_order_button))
    }
}
