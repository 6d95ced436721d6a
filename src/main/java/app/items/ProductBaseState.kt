package app.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import app.product5.Product
import app.product5.ProductBase

/** The product row's product (app.cart.handlers.productItem): its current variant, read again by the row's actions at each tap. */
@Composable
fun rememberProductBase(product: Product): State<ProductBase> = rememberUpdatedState(product.getCurrentVariant())
