/*
 * Renders a product's cart controls as a horizontal row with an optional express column beside a
 * standard column, each weighted equally. Each column decides from the product's counts whether to
 * show quantity controls or an add button, and only the standard column can fall back to an
 * out-of-stock view. ProductCartActions is passed down unchanged: its counter actions go to the
 * quantity controls, and onCartClick is called with the delivery type of the button pressed. A
 * second overload maps its rating-star flag onto showExtras.
 */
package app.cart.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui4.AddToCart
import app.cart.ui4.CartQuantityControls
import app.cart.ui4.OutOfStock
import app.cart3.DeliveryType2
import app.iconcontent.IconContent
import app.iconcontent.InfoContent
import app.product5.ProductBase
import app.theme.LocalDimensions

/* ── Cart counter/button sub-composable ── */

@Composable
fun CartCounterRow(
    countInCart: Int,
    availableCount: Int,
    actions: ProductCartActions,
    modifier: Modifier = Modifier
) {
    // The dimensions give the minimum height applied to the controls and the add button, but not
    // to the out-of-stock view.
    val dimensions = LocalDimensions.current

    // Both conditions must hold for the controls to show. For example, countInCart 2 with
    // availableCount 0 fails both branches and renders OutOfStock.
    if (countInCart > 0 && availableCount >= 1) {
        CartQuantityControls(
            countInCart = countInCart,
            availableCount = availableCount,
            isLoading = false,
            deliverySource = DeliveryType2.BASE,
            actions = actions.productsInCartCounterActions,
            modifier = modifier.defaultMinSize(minHeight = dimensions.sizeDp36Alt),
        )
    } else if (availableCount >= 1) {
        // The remember is keyed on actions, so the click lambda is rebuilt only when a non-equal
        // ProductCartActions arrives.
        AddToCart(
            deliverySource = DeliveryType2.BASE,
            onClick = remember(actions) { { actions.onCartClick(DeliveryType2.BASE) } },
            modifier = modifier.defaultMinSize(minHeight = dimensions.sizeDp36Alt)
        )
    } else {
        // Only the caller's modifier is applied here, with no minimum height.
        OutOfStock(modifier)
    }
}

/**
 * Unlike CartCounterRow, this has no out-of-stock branch and never checks the available count,
 * because ProductCartRow shows it only for products available for express.
 */
@Composable
fun ExpressCartCounterRow(
    countInExpressCart: Int,
    expressCartAvailableCount: Int?,
    isExpressLoading: Boolean,
    actions: ProductCartActions,
    modifier: Modifier = Modifier
) {
    val dimensions = LocalDimensions.current

    // Loading keeps the controls visible even at zero. For example, a count of 0 with
    // isExpressLoading true shows loading controls instead of the add button. A null available
    // count is passed through as is.
    if (countInExpressCart > 0 || isExpressLoading) {
        CartQuantityControls(
            countInCart = countInExpressCart,
            availableCount = expressCartAvailableCount,
            isLoading = isExpressLoading,
            deliverySource = DeliveryType2.EXPRESS,
            actions = actions.productsInCartCounterActions,
            modifier = modifier.defaultMinSize(minHeight = dimensions.sizeDp36Alt),
        )
    } else {
        AddToCart(
            deliverySource = DeliveryType2.EXPRESS,
            onClick = remember(actions) { { actions.onCartClick(DeliveryType2.EXPRESS) } },
            modifier = modifier.defaultMinSize(minHeight = dimensions.sizeDp36Alt)
        )
    }
}

/* ── Cart counter row composable ── */

@Composable
fun ProductCartRow(
    product: ProductBase,
    actions: ProductCartActions,
    modifier: Modifier = Modifier,
    paddingValues : PaddingValues = PaddingValues(0.dp, 0.dp),
    showExtras : Boolean = true,
) {
    val dimensions = LocalDimensions.current
    // The outer Row uses a fresh Modifier with the padding. The caller's modifier goes to each
    // counter row instead.
    Row(modifier = Modifier.padding(paddingValues).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // availableExpress is nullable, and comparing it with true treats null as false, so the
        // express column needs both an explicit true and isAvailable().
        if (product.availableExpress == true && product.isAvailable()) {
            // With the express column shown, the two weight(1f) columns split the width evenly.
            // Otherwise the standard column fills the row alone.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                ExpressCartCounterRow(
                    countInExpressCart = product.countInExpressCart,
                    expressCartAvailableCount = product.expressCartAvailableCount,
                    isExpressLoading = product.isExpressLoading,
                    actions = actions,
                    modifier = modifier
                )
                // Both columns' extras sit behind the same showExtras flag.
                if(showExtras) {
                    Spacer(modifier = Modifier.height(dimensions.sizeDp8))
                    InfoContent()
                }
            }
            // This gap is added only when the express column exists, so a standard-only row has no
            // leading space.
            Spacer(modifier = Modifier.width(dimensions.sizeDp8))
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            CartCounterRow(
                countInCart = product.countInCart,
                availableCount = product.availableCount,
                actions = actions,
                modifier = modifier
            )
            // The standard column shows IconContent, while the express column shows InfoContent.
            if(showExtras) {
                Spacer(modifier = Modifier.height(dimensions.sizeDp8))
                IconContent()
            }

        }
    }
}

/** The product row's call form (app.cart.handlers.productItem): the texts under the buttons shown as the row's state says. */
@Composable
fun ProductCartRow(payload: ProductBase, actions: ProductCartActions, modifier: Modifier = Modifier, isShowRatingStars: Boolean) =
    ProductCartRow(product = payload, actions = actions, modifier = modifier, showExtras = isShowRatingStars)
