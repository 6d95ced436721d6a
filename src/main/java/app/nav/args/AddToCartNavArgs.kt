/*
 * Navigation arguments carrying one cart product, parcelable through the NavArgs contract.
 */
package app.nav.args

import app.cart3.CartProduct
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddToCartNavArgs(val product: CartProduct) : NavArgs
