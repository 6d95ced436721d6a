/*
 * Links a product id to optional counts in the regular and express carts.
 */
package app.cart3

data class ProductsInCart(val productId: Int,
                          val cart: CartProductCounts?,
                          val expressCart: CartProductCounts?)
