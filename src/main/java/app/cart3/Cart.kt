/*
 * Holds two separate cart states, base and express, each empty by default.
 */
package app.cart3

data class Cart(
    val base: CartDetails = CartDetails(),
    val express: CartDetails = CartDetails(),
)
