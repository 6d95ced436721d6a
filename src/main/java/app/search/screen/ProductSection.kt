package app.search.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cart.handlers.ProductItemScreen
import productstate.ProductCallbacks
import productstate.ProductItemState

/**
 * Default product state.
 */
private val product = ProductItemState.DEFAULT

/**
 * Product list branch composable.
 *
 * @param product product card state
 * @param actions callback bundle for interactions and selection flows
 * @param decoration decoration composable rendered above the card
 */
@Composable
internal fun ShowProductSection(
    product: ProductItemState,
    actions: ProductCallbacks,
    decoration: @Composable ColumnScope.() -> Unit,
) {
    // The decoration is drawn first, then the product card, both stretched to full width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Runs in the column scope, so the decoration can use ColumnScope modifiers and stacks
        // above the card.
        decoration()
        // Receives the product parameter, which shadows the file-level default state.
        ProductItemScreen(
            product = product,
            actions = actions,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
