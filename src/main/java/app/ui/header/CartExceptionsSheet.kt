package app.ui.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.cart7.CartExceptionsViewState
import app.cart7.CartScreenAction
import app.image.CartProductImage
import app.nav.args.CartArgs.Scenario
import app.theme.LocalDimensions
import app.theme.LocalTypography

/**
 * The express cart's exceptions sheet (declared nowhere; written from CartExceptionsViewModel's actions): what is wrong
 * with the cart, its goods with the count in stock, the price, and the scenario's buttons: with goods short or out of
 * stock "change order" and "check out anyway", with the store closed or nothing in stock the catalog.
 */
@Composable
fun CartExceptionsScreen(CartExceptionsViewState: CartExceptionsViewState, onAction: (CartScreenAction) -> Unit) {
    val state = CartExceptionsViewState
    val dimensions = LocalDimensions.current
    val (title, text) = when (state.scenario) {
        Scenario.StoreClosed -> R.string.cart_exceptions_store_closed_title to R.string.cart_exceptions_store_closed_text
        Scenario.FewerGoodsInStock -> R.string.cart_exceptions_fewer_title to R.string.cart_exceptions_fewer_text
        Scenario.GoodsOutOfStock -> R.string.cart_exceptions_out_title to R.string.cart_exceptions_out_text
        Scenario.AllGoodsOutOfStock -> R.string.cart_exceptions_all_out_title to R.string.cart_exceptions_all_out_text
    }
    Column(Modifier.fillMaxWidth().padding(dimensions.sizeDp16)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(title), Modifier.weight(1f), style = LocalTypography.current.title)
            IconButton(onClick = { onAction(CartScreenAction.OnCloseClick) }) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.add_to_cart_close))
            }
        }
        Text(stringResource(text), style = LocalTypography.current.body)
        Spacer(Modifier.height(dimensions.sizeDp12))
        Row {
            state.goods.forEach { product ->
                Column(Modifier.padding(end = dimensions.sizeDp8), horizontalAlignment = Alignment.CenterHorizontally) {
                    CartProductImage(product.image, product.quantity != "0")
                    Text(stringResource(R.string.cart_exceptions_available, product.quantity), style = LocalTypography.current.body)
                }
            }
        }
        state.price?.let { price ->
            Spacer(Modifier.height(dimensions.sizeDp12))
            Text(listOfNotNull("$price ₽", state.oldPrice?.takeIf { it != price }?.let { "$it ₽" }).joinToString("  "),
                style = LocalTypography.current.title)
        }
        Spacer(Modifier.height(dimensions.sizeDp16))
        when (state.scenario) {
            Scenario.FewerGoodsInStock, Scenario.GoodsOutOfStock -> {
                Button(onClick = { onAction(CartScreenAction.OnChangeOrderClick) }, Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.cart_exceptions_change_order))
                }
                OutlinedButton(onClick = { onAction(CartScreenAction.OnCheckoutClick) }, Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.cart_exceptions_checkout))
                }
            }
            Scenario.StoreClosed, Scenario.AllGoodsOutOfStock ->
                Button(onClick = { onAction(CartScreenAction.OnCatalogClick) }, Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.cart_exceptions_catalog))
                }
        }
    }
}
