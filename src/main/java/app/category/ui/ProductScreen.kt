/*
 * Renders one product as a full-width column. The caller's decoration content is placed first, at
 * the top-left, and the product item sits beneath it with the given callbacks.
 */
package app.category.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cart.handlers.productItem
import productstate.ProductCallbacks
import productstate.ProductItemState

val defaultProduct = ProductItemState.DEFAULT

@Composable
fun showProduct(
    product: ProductItemState,
    actions: ProductCallbacks,
    decoration: @Composable ColumnScope.() -> Unit
) {
    // This one full-width modifier sizes the column and is also passed to productItem as maxWidth.
    val modifier = Modifier.fillMaxWidth()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        decoration()
        productItem(product = product, actions = actions, maxWidth = modifier)
    }
}
