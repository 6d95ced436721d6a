/*
 * Internal holder for just the cart store, with no other dependencies.
 */
package app.cart5

import app.cart2.CartStore

internal class ProductsInCartDeps(
    val productsInCartRepository: CartStore
)
