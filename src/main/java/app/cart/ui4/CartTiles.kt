package app.cart.ui4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cart3.DeliveryType2
import ru.teldevex.petshop.R

/** The product row's add button (app.cart.ui3 ProductCartRow) for the cart given: "В корзину" or the express delivery's. */
@Composable
fun AddToCart(deliverySource: DeliveryType2, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Text(stringResource(if (deliverySource == DeliveryType2.EXPRESS) R.string.product_add_to_express_cart else R.string.favorites_to_cart))
    }
}

/** The product row's cart button when none is in stock: "Нет в наличии", not clickable. */
@Composable
fun OutOfStock(modifier: Modifier = Modifier) {
    Button(onClick = {}, enabled = false, modifier = modifier.fillMaxWidth()) {
        Text(stringResource(R.string.cart_product_unavailable))
    }
}
