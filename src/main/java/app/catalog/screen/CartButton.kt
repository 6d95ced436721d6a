package app.catalog.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.suggest.CartButtonState
import app.theme.AppTheme
import ru.teldevex.petshop.R

/**
 * A suggestion card's cart button (CatalogScreen): "В корзину" for a product not in the cart, else its amount with −/+
 * (+ only while more can be added). Written from its caller.
 */
@Composable
fun CartButton(
    modifier: Modifier,
    state: CartButtonState,
    onCartClick: () -> Unit,
    onAddToCartClick: () -> Unit,
    onRemoveFromCartClick: () -> Unit,
) {
    when (state) {
        is CartButtonState.Counter -> Row(modifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
            TextButton(onClick = onRemoveFromCartClick) { Text("−") }
            Text(text = state.countInCart, style = AppTheme.typography.body)
            TextButton(onClick = onAddToCartClick, enabled = state.isAddToCartButtonClickable) { Text("+") }
        }
        CartButtonState.CartButton -> TextButton(onClick = onCartClick, modifier = modifier) { Text(stringResource(R.string.product_add_to_cart)) }
    }
}
