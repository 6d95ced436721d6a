package app.ui.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.cart7.CartExceptionsViewState
import app.cart7.CartScreenAction

/**
 * The express cart's exceptions sheet (declared nowhere; written from its caller, ShowExceptionsSheet): a close button
 * over the scenario's content, ExceptionsScreen (what is wrong with the cart, its goods, the price and the scenario's
 * buttons: with goods short or out of stock "change order" and "check out anyway", with the store closed or nothing in
 * stock the catalog).
 */
@Composable
fun CartExceptionsScreen(CartExceptionsViewState: CartExceptionsViewState, onAction: (CartScreenAction) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        IconButton(onClick = { onAction(CartScreenAction.OnCloseClick) }, Modifier.align(Alignment.End)) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.add_to_cart_close))
        }
        ExceptionsScreen(CartExceptionsViewState, onAction)
    }
}
