/*
 * A parcelable navigation argument carrying the cart products that the blocker sheet splits and
 * totals.
 */
package cart.autoorder.blocker

import android.os.Parcelable
import app.cart3.CartProduct
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoOrderBlockerNavArgs(val products: List<CartProduct>) : Parcelable
