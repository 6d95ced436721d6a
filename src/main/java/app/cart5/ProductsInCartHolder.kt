/*
 * Public holder for just the cart store, shaped like ProductsInCartDeps.
 */
package app.cart5

import app.cart2.CartStore

class ProductsInCartHolder(
    val productsInCartRepository: CartStore
)
